package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * A pop of layout, not yet shown. init(view, pop) binds it once, just before it is first shown;
 * focusable pops take the keys and close on back.
 */
fun Activity.createPop(layout: Int, focusable: Boolean = true, init: (View, BasePopupWindow) -> Unit): BasePopupWindow {
    val activity = this
    return object : BasePopupWindow() {
        override fun getLayout(context: Context): View = View.inflate(context, layout, null)

        override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
            if (view != null) init(view, basePopupWindow)
        }
    }.also {
        it.init(activity)
        it.isFocusable = focusable
    }
}

/**
 * Static form of [Activity.createPop] with the activity first.
 */
@JvmName("createPopOf")
fun createPop(activity: Activity, layout: Int, focusable: Boolean = true, init: (View, BasePopupWindow) -> Unit): BasePopupWindow =
    activity.createPop(layout, focusable, init)

@JvmName("createPopView")
fun createPop(activity: Activity, layout: Int, focusable: Boolean = true, init: (View) -> Unit): BasePopupWindow =
    activity.createPop(layout, focusable) { view, _ -> init(view) }

/**
 * Like [createPop], but as a dialog, which keeps the soft keyboard working for inputs in layout.
 * The caller shows it; cancelable lets back and outside taps close it.
 */
fun createPopByDialog(activity: FragmentActivity, layout: Int, cancelable: Boolean, init: (View, BaseDialog) -> Unit): BaseDialog {
    return PopByDialog().apply {
        layoutRes = layout
        this.init = init
        isCancelable = cancelable
    }
}

/**
 * The dialog of [createPopByDialog]: a named class, as the fragment manager shows no anonymous
 * one. Re-created by the system it has no content, and closes.
 */
class PopByDialog : BaseDialog() {
    var layoutRes = 0
    var init: ((View, BaseDialog) -> Unit)? = null

    override fun getLayout(): Int = layoutRes

    override fun initView(view: View) {
        init?.invoke(view, this) ?: dismiss()
    }
}
