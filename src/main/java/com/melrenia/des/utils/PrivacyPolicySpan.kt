/*
 * Clickable span, drawn without an underline and in an optional color, that logs an event and then
 * opens the privacy policy URL through jumpUrlWeb.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper

/**
 *  隐私政策
 */
class PrivacyPolicySpan(
    private val textColor: Int? = null,
    private val view: TextView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The page opens with the context of the TextView given at construction rather than the
        // clicked widget; the event id is the same one the user agreement spans log.
        UpLogHelper.upLog("app_wechat_bindMobile_agreement","app_微信登录_绑定手机号_点击协议")
        "${ApiH5.hostH5}${ApiH5.privacyPolicySuffix}".jumpUrlWeb(
            view.context,
            null,
            800,
        )
    }


    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        if (textColor != null) {
            ds.color = textColor
        }
    }
}
