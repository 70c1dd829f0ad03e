/*
 * A rating prompt offering three choices, each of which logs an event and then closes the popup.
 * "Like" opens the app's store listing through a market: URI, "dislike" opens the H5 feedback
 * page, and "next" only dismisses. initView sets the width to wrap content, which stops the base
 * class from applying its 380dp landscape width.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.resources.AnimRes2
import app.resources.ColorRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogCommitPopBinding
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor

class CommitAPPPop(var fragmen: FragmentActivity) : BasePopupWindow(fragmen) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        // Set before the base class checks for MATCH_PARENT, so the landscape narrowing is
        // skipped.
        width = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = AnimRes2.scale_in
        UpLogHelper.upReviewIndex("app_review_show", "引导评分_显示")
        isFocusable = true
        if (view != null) {
            val binding = DialogCommitPopBinding.bind(view)
            binding.apply {
                vCommitBg.cornerColor(-1, 0, 0, view.context.dip(8), view.context.dip(8))
                tvCommitLike.solidColor(view.context.colorRes(ColorRes2.color_main), 0, 0, true)
                tvCommitDislike.solidColor(Color.parseColor("#FFEFF5FF"), 0, 0, true)
                tvCommitLike.setOnClickListener {
                    UpLogHelper.upReviewIndex("app_review_liked", "引导评分_喜欢")
                    try {
                        val uri: Uri = Uri.parse(
                            "market://details?id=" + fragmen.application.packageName
                        )
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // NEW_TASK lets the store app open in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        fragmen.startActivity(intent)
                    } catch (e: Exception) {
                        ToastDialog.show("您的手机没有安装应用市场")
                        e.printStackTrace()
                    }
                    dismiss()
                }
                tvCommitDislike.setOnClickListener {
                    UpLogHelper.upReviewIndex("app_review_feedback", "引导评分_吐槽")
                    "${ApiH5.hostH5}#/feedback?".jumpUrlWeb(fragmen)
                    dismiss()
                }
                tvCommitNext.setOnClickListener {
                    dismiss()
                    UpLogHelper.upReviewIndex("app_review_cancel", "引导评分_下次再说")
                }
            }
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_commit_pop, null)
    }
}
