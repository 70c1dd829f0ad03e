/*
 * Shows a full-width popup with an icon, a title, a styled time text and one confirm button whose
 * label has a default value. initView sets focus, the scale animation and the window size, then
 * fills the views from the constructor values. Tapping the button passes 2 to the optional onClick
 * and closes the popup.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.resources.AnimRes2
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogTimeForbidBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor

class TimeForbidPop(
        var fragmen: FragmentActivity,
    var fullTime: Spanned,
    var title: String,
    var icon: Int,
    var bottomText: String = "我知道了",
    var onClick: (( Int?) -> Unit)? = null
) : BasePopupWindow(fragmen) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_time_forbid, null)
    }

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        setFocusable(true)
        animationStyle=AnimRes2.scale_in
        // The size is set before the view null check, so the popup is full width and content
        // height even when nothing is bound.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        view?:return
        DialogTimeForbidBinding.bind(view).apply {
            linForbid.toSolidColor(Color.WHITE, dip(view.context, 28))
            tvFullTime.text= fullTime
            tvTitle.text= title
            ivIcon.setImageResource(icon)
            tvForbidConfirm.text=bottomText
            tvForbidConfirm.gradient(Color.parseColor("#7591FF"), Color.parseColor("#6685FF"),0, null, endR = dip(view.context, 20), startB = dip(view.context, 20), endB = dip(view.context, 20), startR = dip(view.context, 20))
            tvForbidConfirm.setOnClickListener {
                // The argument is always 2, and when no onClick is given the button only closes
                // the popup.
                onClick?.invoke(2)
                dismiss()
            }
        }
    }
}
