/*
 * Shows a dialog with a title, content text and one confirm button. Unlike the popups above,
 * getLayout returns a layout resource id rather than an inflated view, and initView binds the
 * texts through getEmpty.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.view.View
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogDefaultTitleBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toSolidColor

class TitltDialog(
        var title: String? = "",
        var content: String? = null,
        var sure: String? = null,
        var onClickListener: View.OnClickListener? = null
) : BaseDialog() {


    override fun initView(view: View?) {
        view?:return
        DialogDefaultTitleBinding.bind(view).apply {
            linTip.toSolidColor(Color.WHITE, dip(view.context, 8))
            tvTitle.text= getEmpty(title)
            tvContent.text= getEmpty(content)
            tvSure.text= getEmpty(sure)
            tvSure.setOnClickListener {
                // The listener receives the tapped view and runs before the dialog is dismissed.
                onClickListener?.onClick(it)
                dismiss()
            }
        }
    }

    override fun getLayout(): Int {
        return LayoutRes2.dialog_default_title
    }


}
