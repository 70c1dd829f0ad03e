/*
 * Shows a popup with a block of scrollable text and one confirm button. getLayout supplies the
 * inflated layout, and initView binds the text, styles the card and the button, and wires the
 * button to run the caller's onclick and then close the popup.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.resources.ColorRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogRemoteNotifyBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.solidColor

class RemoteIMDialog(context: Activity, var text: String?, var onclick: () -> Unit) : BasePopupWindow(context) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_remote_notify, null)
    }

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        view?:return
        DialogRemoteNotifyBinding.bind(view).apply {
            tvContent.text=getEmpty(text)
            // Lets the text view scroll by touch when its content is taller than its bounds.
            tvContent.movementMethod= ScrollingMovementMethod.getInstance()
            conDefaultDialog.solidColor(Color.WHITE, dip(view.context,12))
            tvShareCofirm.solidColor(view.context.colorRes(ColorRes2.color_main), isCircle = true)
            tvShareCofirm.setOnClickListener {
                onclick()
                dismiss()
            }
        }
    }


}
