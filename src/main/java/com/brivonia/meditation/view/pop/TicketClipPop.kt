/*
 * Displays a full-height, focusable popup for a link described by an ARouterBean, showing its
 * picture, its title and a badge tied to displayType. A show event is logged when the content is
 * bound. The go button logs a check event, stores this popup in the bean's special field, hands
 * the bean to byARouter, and dismisses unless the bean's JSON contains playAudio.
 * updateProgressIcon can later swap the go button for a numbered progress image, using the binding
 * kept from initView.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brivonia.meditation.AnimRes2
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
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

/**
 * 口令弹窗
 */
class TicketClipPop(
    private val activity: Activity,
    private var routerBean: ARouterBean?,
    private val onClick: () -> Unit,
) : BasePopupWindow(activity) {
    /**
     * Set in initView and null until then, so updateProgressIcon changes no views before the
     * content is bound.
     */
    private var binding: DialogClipMBinding? = null

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        animationStyle = AnimRes2.scale_in
        isFocusable = true
        // Outside touches do not close it and the content fills the height, so it is closed
        // through its own buttons.
        isOutsideTouchable = false
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.apply {
            DialogClipMBinding.bind(this).apply {
                binding = this
                // consumes clicks without any action
                viewClipBlocker.setOnClickListener { onEmptyClick(it) }

                UpLogHelper.upLog("app_ticket_show", "冥想APP口令弹窗_展示", "ticket")
                tvClipGo.apply {
                    defaultGradBg()
                }
                conClip.apply {
                    toSolidColor(Color.WHITE, context.dip(12))
                }
                imgClipImg.apply {
                    glideCorner(routerBean?.extra?.params?.picture, context.dip(10), ImageResIds.ic_placeholder, RoundCornersTransformation.CornerType.ALL)
                }
                imgClipClose.setOnClickListener { onCloseClick(this@TicketClipPop, it) }
                tvClipTitle.apply {
                    text = routerBean?.extra?.params?.title.getEmpty()
                }
                imgClipVip.apply {
                    // The badge's visibility depends only on displayType being 2.
                    viewShow(routerBean?.extra?.params?.displayType == 2)
                }
                tvClipGo.setOnClickListener { onCheckClick(this@TicketClipPop, it) }
            }
        }
    }

    private fun onEmptyClick(it: View?) {
    }

    private fun onCheckClick(contentView: BasePopupWindow, it: View?) {
        UpLogHelper.upLog("app_ticket_check", "冥想APP口令弹窗_点击查看", "ticket")
        // The whole bean is serialized and searched for playAudio as plain text, so a match in any
        // field counts. When it matches, the popup stays open while navigation proceeds.
        if (!routerBean.toJson().contains("playAudio")){
            contentView.dismiss()
        }
        // Storing the popup on the bean before byARouter hands this instance along with the route
        // data.
        routerBean?.special = this
        byARouter(activity, routerBean)
    }

    private fun onCloseClick(contentView: BasePopupWindow, it: View?) {
        contentView.dismiss()
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_clip_m, null)
    }

    fun updateProgressIcon(imgNum: Int) {
        // Builds a three-digit name. For example, 100 gives ic_progress_100, 45 gives
        // ic_progress_045 and 7 gives ic_progress_007.
        val fileName = when {
            imgNum == 100 -> "ic_progress_100"
            imgNum >= 10 -> "ic_progress_0$imgNum"
            else -> "ic_progress_00$imgNum"
        }
        val androidContext = BaseApplication.getInstance()
        val resources = androidContext.resources
        try {
            // Looks the name up among mipmap resources of the application package; getIdentifier
            // returns 0 when no such resource exists.
            val imgResId = resources.getIdentifier(
                fileName, "mipmap",
                androidContext.packageName
            )
            // Hides the go button and shows the progress image in its place.
            binding?.tvClipGo?.viewGone()
            binding?.imgClipProgress?.viewVisible()
            binding?.imgClipProgress?.setImageResource(imgResId)
        } catch (exception: Exception) {
        }
    }
}
