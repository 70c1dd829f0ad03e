/*
 * A URLSpan whose click opens its url through jumpUrlWeb with enter "chat". When textColor is set,
 * it overrides the link color after the default styling.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class MyURLSpan(url: String, var textColor: Int? = null): URLSpan(url) {
    override fun onClick(widget: View) {
        url.jumpUrlWeb(enter = "chat")
        LogUtils.logd("MyURLSpan url=$url")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        textColor?.let { ds.color = it }
    }
}
