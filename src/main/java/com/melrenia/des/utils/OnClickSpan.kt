/*
 * Clickable span with no underline and an optional text color; a click ignores the view and calls
 * the callback with true.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

//点击，无下划线，且颜色单独处理
class OnClickSpan(
    private val textColor: Int? = null,
    private val onClickCallback: ((Boolean) -> Unit?)? = null,
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Super has just turned the underline on, so it is switched off here.
        ds.isUnderlineText = false
        if (textColor != null) {
            ds.color = textColor
        }
    }

    override fun onClick(widget: View) {
        // A click does nothing when no callback was given.
        onClickCallback?.invoke(true)
    }
}
