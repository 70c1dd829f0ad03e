package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import app.resources.LayoutRes2
import com.evnevel.kcr.baselibs.databinding.DialogExitBinding
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import java.util.Date

/**
 * 帐号在另一台手机登录时的提示弹窗
 */
class ExitByOtherPop(
    context: Activity,
    var text: String?,
) : BasePopupWindow(context) {
    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        super.initView(view, basePopupWindow)
        if (view != null) {
            val binding = DialogExitBinding.bind(view)
            binding.tvExitContent.apply {

                // The time is the current time when the view is built, not when the other login
                // happened. A null text is left out of the sentence.
                text =
                    "你的帐号于" + DateUtil.date2Str(Date(), DateUtil.FORMAT_HM) + "在另一台手机登录了${this@ExitByOtherPop.text.orEmpty()}。如非本人操作，则密码可能已泄露，建议联系客服做安全处理。"
            }


            binding.conDefaultDialog.apply {
                solidColor(Color.WHITE, view.context.dip(10))
            }
            // This button is the only control in the popup that dismisses it.
            binding.tvExitSure.setOnClickListener {
                dismiss()
            }

        }

    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_exit, null)
    }

}
