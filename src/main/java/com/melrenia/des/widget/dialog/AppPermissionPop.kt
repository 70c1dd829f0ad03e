/*
 * Shows a full-screen popup that explains a permission, using a permission dialog layout bound in
 * initView. The title falls back through getEmpty, and the content shows the styled permission
 * text. The sure and close controls both just dismiss. A non-empty forbid also reveals a go
 * control, which dismisses and then calls openDetail on the activity.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.DialogAppPermission2Binding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.openDetail
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import app.resources.AnimRes2
import app.resources.LayoutRes2

class AppPermissionPop(
    var fragmentActivity: FragmentActivity,
    var permission: SpannedString,
    var title: String? = null,
    var forbid: String = ""
) : BasePopupWindow(fragmentActivity) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(AnimRes2.scale_in)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focus and outside-touch handling are both switched off for this popup window.
        isFocusable = false
        isOutsideTouchable = false
        view?.apply {
            DialogAppPermission2Binding.bind(this).apply {
                linPermission.toSolidColor(Color.WHITE, context.dip(12))
                // forbid only decides whether the go control is visible; its text is never
                // displayed.
                tvPermissionGo.viewShow(forbid.isNotEmpty())
                tvPermissionTitle.text = title.getEmpty()
                tvPermissionContent.text = permission
                tvPermissionSure.setOnClickListener { dismiss() }
                imgPermissionClose.setOnClickListener { dismiss() }
                tvPermissionGo.setOnClickListener {
                    dismiss()
                    fragmentActivity.openDetail()
                }
            }
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_app_permission2, null)
    }
}
