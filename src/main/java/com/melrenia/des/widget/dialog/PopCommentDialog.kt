/*
 * Shows the comment dialog anchored to the bottom of a window that fills the screen, with a
 * transparent background, a transparent status bar and a hidden navigation bar. Its content is set
 * up by the `initView` callback held in the companion object. Because that callback is shared by
 * every instance, it has to be assigned before the dialog is shown, and the last assignment wins
 * for all of them.
 */
package com.melrenia.des.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnevel.kcr.baselibs.R

class PopCommentDialog : BaseDialog() {
    var onDismissListeners: (() -> Unit)? = null

    override fun initView(view: View) {
        // If no callback has been assigned, the layout stays as inflated, with no data or
        // listeners.
        initView?.invoke(view,this@PopCommentDialog)
        dialog?.setCanceledOnTouchOutside(false)
        ImmersionBar.with(this, true).apply {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            keyboardEnable(true, 21)
            init()
        }
    }

    override fun setWindows() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            // Matching the parent in both directions, with zero decor padding, lets
            // `dialog_comment` draw over the whole window behind the transparent background.
            val attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            this.attributes = attributes
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun getLayout(): Int = R.layout.dialog_comment

    companion object {
        var initView: ((view:View,basePopupWindow:BaseDialog) -> Unit)? = null
    }

}
