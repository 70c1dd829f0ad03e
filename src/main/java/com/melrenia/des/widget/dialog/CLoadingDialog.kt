package com.melrenia.des.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evnevel.kcr.baselibs.R

/**
 * The loading dialog: a spinner in the middle of a transparent window.
 */
class CLoadingDialog : BaseDialog() {
    override fun getLayout(): Int = R.layout.dialog_c_loading

    override fun initView(view: View) {}

    override fun setWindows() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
