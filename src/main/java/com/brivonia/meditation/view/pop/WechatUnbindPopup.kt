/*
 * Confirmation popup for unbinding: tapping the unbind text runs the supplied callback and then
 * dismisses, while the cancel text only dismisses. initView makes the window focusable, binds the
 * layout that getLayout inflates, paints both the unbind block and the cancel text white with a 14
 * dp value, and wires the two clicks.
 */
package com.brivonia.meditation.view.pop

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.databinding.DialogWechatBindMBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

class WechatUnbindPopup(
        private val fragmen: FragmentActivity,
        onUnbind:()->Unit
    ) : BasePopupWindow(fragmen) {
    /**
     * Non-null, so every unbind click invokes it exactly once before the popup closes.
     */
    private val unbindCallback:()->Unit=onUnbind
    private fun onUnbindClick(@Suppress("UNUSED_PARAMETER") v: View) {
        unbindCallback()
        dismiss()
    }
    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        // Set before the null check on view, so focusability applies even when no view is bound.
        isFocusable=true
        view?.let {
            val dialogBinding = DialogWechatBindMBinding.bind(view)

            dialogBinding.linUnbind.toSolidColor(
                    Color.WHITE,
                    view.context.dip(14)
                )
            dialogBinding.tvUnbindCancel.toSolidColor(
                    Color.WHITE,
                    view.context.dip(14)
            )
            dialogBinding.tvUnbind.setOnClickListener(this::onUnbindClick)
            dialogBinding.tvUnbindCancel.setOnClickListener(this::onCancelClick)

        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_wechat_bind_m, null)
    }
}
