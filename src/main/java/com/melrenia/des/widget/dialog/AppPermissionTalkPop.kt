/*
 * Shows a full-screen popup with a permission message and a single open button on a rounded white
 * panel. Tapping the button calls onClick with true and then dismisses the popup. Nothing in this
 * class ever calls onClick with false.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.DialogAppPermissionTalkBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import app.resources.AnimRes2
import app.resources.ColorRes2
import app.resources.LayoutRes2

class AppPermissionTalkPop(
    var fragmentActivity: FragmentActivity,
    var permission: String,var onClick: (Boolean) -> Unit
) : BasePopupWindow(fragmentActivity) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(AnimRes2.scale_in)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focus and outside-touch handling are both off, so this class only closes the popup
        // through the open button.
        isFocusable = false
        isOutsideTouchable = false
        view?.apply {
            DialogAppPermissionTalkBinding.bind(this).apply {
                linPermission.toSolidColor(Color.WHITE, context.dip(24))
                tvPermissionText.text = permission
                tvPermissionOpen.toSolidColor(colorRes(ColorRes2.color_main), focus = true)
                tvPermissionOpen.setOnClickListener {
                    // The callback runs before dismiss, so it runs while the popup is still
                    // showing.
                    onClick(true)
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_app_permission_talk, null)
    }
}
