/*
 * Lets the user pick an RTC provider by writing a type string into the shared
 * Constants.instance.rtcType field. initView first marks the option that matches the current
 * value. Each option then gets a click handler that stores its type, shows a toast and closes the
 * popup, so the next opening reads the new value.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogRtcBinding
import com.melrenia.des.common.Constants
import app.resources.LayoutRes2
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor

class RtcPop(var activity: Activity):BasePopupWindow(activity) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_rtc, null)
    }

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        // Focus is set before the null check, so it applies even when no view is bound.
        setFocusable(true)
        view ?: return
        DialogRtcBinding.bind(view).apply {
            linRtc.solidColor(Color.WHITE, dip(view.context, 10))
            // Mark the currently chosen RTC provider
            val selectedStatus= Constants.instance.rtcType
            // There is no else branch, so a value that matches none of the four keys leaves every
            // option unselected.
            when (selectedStatus) {
                "0" -> rtcDefault.isSelected = true
                Constants.instance.agoraType -> rtcAgora.isSelected = true
                Constants.instance.aliyunType -> rtcAliyun.isSelected = true
                Constants.instance.tencentType -> rtcTencent.isSelected = true
            }

            rtcDefault.setOnClickListener {
                // This literal "0" must equal the one in the when above, or the default option is
                // never shown as selected.
                Constants.instance.rtcType="0"
                ToastDialog.show("已更改为默认发起")
                dismiss()
            }
            rtcAgora.setOnClickListener {
                Constants.instance.rtcType=Constants.instance.agoraType
                ToastDialog.show("已更改为声网发起")
                dismiss()
            }
            rtcAliyun.setOnClickListener {
                Constants.instance.rtcType=Constants.instance.aliyunType
                ToastDialog.show("已更改为阿里云发起")
                dismiss()
            }
            rtcTencent.setOnClickListener {
                Constants.instance.rtcType=Constants.instance.tencentType
                ToastDialog.show("已更改为腾讯发起")
                dismiss()
            }
        }


    }
}
