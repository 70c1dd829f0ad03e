/*
 * A full-screen popup shows a ticket card built from an ARouterBean: an image, a title, an
 * optional VIP badge and a go button. initView wires the views and logs the show event. A tap on
 * the go button logs the tap and may dismiss the popup. It then gives the navigation and end
 * handling to ManagePlay. setProgressImage later replaces the go button with a numbered progress
 * frame.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogClipMBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.transform.RoundCornersTransformation
import com.melrenia.des.widget.dialog.BasePopupWindow

class ClipPopM(
    val activity: Activity,
    val aRouterBean: ARouterBean?,
    private val onClick: () -> Unit
) : BasePopupWindow(activity) {

    /**
     * Set only in initView, and every use goes through ?., so setProgressImage does nothing to the
     * views before initView has bound them.
     */
    private var binding: DialogClipMBinding? = null
    // 更新进度条的方法
    fun setProgressImage(progress: Int) {
        // 生成资源名，例如 "ic_progress_001", "ic_progress_010", "ic_progress_100"
        val resourceName = when {
            progress == 100 -> "ic_progress_100"        // 特别处理 100
            progress >= 10 -> "ic_progress_0$progress"  // 如果进度大于等于 10，例如 "ic_progress_010"
            else -> "ic_progress_00$progress"           // 其他情况，例如 "ic_progress_001"
        }

        val resources = BaseApplication.getInstance().resources
        val resourceId: Int
        // Any exception during lookup or view update is ignored, and the popup keeps whatever
        // state it had reached.
        try {
            // 获取资源 ID
            resourceId = resources.getIdentifier(
                resourceName,
                "mipmap",
                BaseApplication.getInstance().packageName
            )
            // 设置到 ImageView
            binding?.tvClipGo?.viewGone()
            binding?.imgClipProgress?.viewVisible()
            binding?.imgClipProgress?.setImageResource(resourceId)
        } catch (e: Exception) {
        }
    }
    override fun initView(v: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.style.scale_in)
        setFocusable(true)
        setOutsideTouchable(false)
        // 设置高度
        height = ConstraintLayout.LayoutParams.MATCH_PARENT
        if(v != null){
            val binding = DialogClipMBinding.bind(v)
            this.binding = binding
            // The empty listener consumes taps on the background. With outside touch off, these
            // taps neither reach the views below nor close the popup.
            binding.viewClipBg.setOnClickListener { }
            UpLogHelper.logEvent("app_ticket_show", "冥想APP口令弹窗_展示", "ticket")
            binding.tvClipGo.defaultGradBg()
            // -1 is the ARGB int for opaque white. The card is filled white with 12dp corners.
            binding.conClip.toSolidColor(-1, v.context.dip(12))

            binding.imgClipImg.glideCorner(aRouterBean?.extra?.params?.picture.getEmpty(), v.context.dip(10), R.mipmap.ic_placeholder, RoundCornersTransformation.CornerType.ALL)

            binding.imgClipClose.setOnClickListener { this.dismiss() }
            binding.tvClipTitle.text = aRouterBean?.extra?.params?.title.getEmpty()
            // The VIP badge is shown only when displayType is 2.
            binding.imgClipVip.viewShow(aRouterBean?.extra?.params?.displayType == 2)
            binding.tvClipGo.setOnClickListener { onTicketClick(it) }
        }
    }

    private fun onTicketClick(it: View) {
        UpLogHelper.logEvent("app_ticket_check", "冥想APP口令弹窗_点击查看", "ticket")
        // The popup stays open only when the bean's JSON contains "playAudio". In every case it is
        // stored on the bean as special, so later handling can reach it.
        if (!aRouterBean.toJson().contains("playAudio")) {
            this@ClipPopM.dismiss()
        }
        aRouterBean?.special = this
        // 交由 ManagePlay 处理跳转
        ManagePlay.setJumpAction {
            activity.byARouter(aRouterBean)
        }
        // getEndCallback() is called inside the lambda. The callback is therefore looked up when
        // the end action runs, not now.
        ManagePlay.setEndAction { ManagePlay.getEndCallback()?.invoke() }
    }

    override fun getLayout(context: Context): View {
        // Inflated with no parent, so root layout params are not applied here.
        val contentView = View.inflate(context, R.layout.dialog_clip_m, null)
        return contentView
    }
}
