/*
 * Shows a popup built from an ARouterBean's extra params: a rounded picture, a title and a go
 * button. Setup happens in initView, so it runs at the first show and logs the show event once per
 * instance. The close icon and a tap on the root dismiss the popup. The go button logs a check
 * event, runs the onClick callback and then dismisses.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import app.resources.AnimRes2
import app.resources.DrawableRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogClipBinding
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.solidColor

class ClipPop(
    var activity: Activity,
    var aRouterBean: ARouterBean?,
    var onClick: (() -> Unit)
) : BasePopupWindow(activity) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        // Replaces the center_in animation set by init, before the first show.
        animationStyle = AnimRes2.scale_in
        isFocusable = true
        if (view != null) {
            val binding = DialogClipBinding.bind(view)
            UpLogHelper.upLog("app_ticket_show", "app_口令弹窗_展示")
            binding.apply {
                tvClipGo.solidColor(Color.parseColor("#00a6fe"), 0, 0, true)
                conClip.solidColor(Color.WHITE, view.context.dip(8))
                rootView.setOnClickListener { dismiss() }
                // Any missing link in the aRouterBean chain becomes an empty string, and a
                // placeholder drawable is passed with it.
                imgClipImg.glideCorner(
                    aRouterBean?.extra?.params?.picture.orEmpty(),
                    view.context.dip(8),
                    DrawableRes2.ic_placeholder
                )
                imgClipClose.setOnClickListener {
                    dismiss()
                }
                tvClipTitle.text = aRouterBean?.extra?.params?.title.getEmpty()
                tvClipGo.setOnClickListener {
                    UpLogHelper.upLog("app_ticket_check", "app_口令弹窗_立即查看")
                    // The callback runs before dismiss, so the popup is still showing while it
                    // executes.
                    onClick.invoke()
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_clip, null)
    }
}
