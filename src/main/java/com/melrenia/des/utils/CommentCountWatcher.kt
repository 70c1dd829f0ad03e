/*
 * Redraws the comment counter as "count/limit" after each text change, with the count in red when
 * it is above the limit, and marks the post button selected while the text is empty.
 */
package com.melrenia.des.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.widget.listeners.OnTextWatcher
import kotlin.jvm.internal.Ref

class CommentCountWatcher(
    private val commentBinding: Ref.ObjectRef<DialogCommentBinding>,
    private val jsCallCommentBean: JsCallCommentBean?
) : OnTextWatcher() {

    override fun afterTextChanged(s: String?) {
        val count = s?.length.toIntOrZero()
        binding@ with(jsCallCommentBean) {
            val ss = SpannableStringBuilder()
            // No positive-limit guard here, so a limit converting to zero makes any non-empty text
            // count as over. Example: 5 characters with limit 0 gives a red "5".
            if (count > (this?.textCount.toIntOrZero())) {
                val red = ForegroundColorSpan(Color.RED)
                val length = ss.length
                ss.append("$count")
                ss.setSpan(red, length, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                ss.append("$count")
            }
            ss.append("/${this?.textCount}")
            val text = SpannedString(ss)
            commentBinding.element.tvCommentNumb.text = text
        }
        // Applied on every change, separate from the counter.
        commentBinding.element.tvCommentPost.isSelected = s.isNullOrEmpty()
    }
}
