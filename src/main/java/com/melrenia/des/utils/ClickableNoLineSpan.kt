/*
 * Clickable text span that draws without an underline, in an optional color, and passes the
 * clicked view to the callback.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

//点击，無下划线。
class ClickableNoLineSpan(
    private val onClickCallback: ((view: View?) -> Unit),
    private val textColor: Int? = null,
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Super sets the link color and an underline first, so both overrides must come after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        if (textColor != null) {
            ds.color = textColor
        }
    }

    override fun onClick(widget: View) {
        onClickCallback.invoke(widget)
    }
}
