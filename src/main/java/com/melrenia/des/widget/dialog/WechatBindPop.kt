/*
 * Popup with an unbind action and a cancel action, built from the dialog_wechat_bind layout that
 * getLayout inflates and initView binds. Unbind runs the onUnbind callback and then dismisses;
 * cancel only dismisses.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogWechatBindBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor

class WechatBindPop(
    var fragmen: FragmentActivity,
    var onUnbind: () -> Unit) : BasePopupWindow(fragmen) {

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        // A null view leaves the popup without styling or click listeners.
        view?.let {
            DialogWechatBindBinding.bind(it).let { bind ->
                bind.linUnbind.toSolidColor(solidColor = Color.WHITE, radius = dip(it.context, 14))
                bind.tvUnbindCancel.toSolidColor(solidColor = Color.WHITE, radius = dip(it.context, 14))
                // onUnbind runs before dismiss, so the callback runs while the popup is still
                // showing.
                bind.tvUnbind.setOnClickListener {
                    onUnbind()
                    dismiss()
                }
                bind.tvUnbindCancel.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_wechat_bind, null)
    }
}
