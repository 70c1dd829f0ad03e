/*
 * Shows a dialog at the bottom of the screen, full width, with a logout row and a cancel row. The
 * logout callback runs at most once per instance, because it is cleared after the first tap. Back
 * press and outside taps do not close the dialog.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogLoginoutBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor

/**
 * 从底部弹出 双文字
 */
class DialogLoginOut(var logoutLisenter: (() -> Unit)? = null ) : BaseDialog() {

    override fun getLayout(): Int {
        return LayoutRes2.dialog_loginout
    }
    override fun setWindows() {
        dialog?.window!!.apply {
            //设置弹出的位置
            setGravity(Gravity.BOTTOM)
            //去掉所有内边距
            decorView.setPadding(0, 0, 0, 0)
            // The edited attributes are assigned back to the window so that the new width and
            // height take effect.
            attributes.apply {
                //设置宽度
                width = ViewGroup.LayoutParams.MATCH_PARENT
                //设置高度
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let {
                attributes = it
            }
            //设置背景
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun initView(view: View) {
        // Only the two rows can close the dialog.
        isCancelable = false
        val binding = DialogLoginoutBinding.bind(view)
        binding.tvLoginoutCancel.setOnClickListener {
            dismiss()
        }
        binding.linLoginout.setOnClickListener {
            logoutLisenter?.invoke()
            // Clearing the callback stops a second tap before dismissal ends from logging out
            // twice.
            logoutLisenter = null
            dismiss()
        }

        binding.linLoginout.solidColor(Color.WHITE,view.context.dip(5))
        binding.tvLoginoutCancel.solidColor(Color.WHITE,view.context.dip(5))

    }

}
