/*
 * Keeps a comment dialog's character counter and post button in step with the typed text. When the
 * bean gives a positive limit, the counter shows "count/limit" with the count in red once it is
 * over the limit. If an over-limit tip is set, the counter view's selected state records whether
 * the tip was already shown. That way the toast appears once per crossing of the limit.
 */
package com.melrenia.des.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.widget.listeners.OnTextWatcher
import kotlin.jvm.internal.Ref

class CommentCountOverLimitWatcher(
    private val jsCallCommentBean: JsCallCommentBean?,
    private val commentBinding: Ref.ObjectRef<DialogCommentBinding>
) : OnTextWatcher() {
    override fun afterTextChanged(s: String?) {
        val count = s?.length.toIntOrZero()
        // With a null bean or a limit that converts to zero, the counter text is left as it is.
        // Example: limit 200 and 201 characters gives a red "201" followed by "/200".
        if ((jsCallCommentBean?.textCount.toIntOrZero()) > 0) {
            binding@ with(jsCallCommentBean) {
                val ss =
                    SpannableStringBuilder()
                if (count > (this?.textCount.toIntOrZero())) {
                    val red =
                        ForegroundColorSpan(Color.RED)
                    val length = ss.length
                    ss.append("$count")
                    // The span covers only the appended count digits, from the old length to the
                    // new one, so the "/limit" part stays uncoloured.
                    ss.setSpan(red, length, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    ss.append("$count")
                }
                ss.append("/${this?.textCount}")
                val text = SpannedString(ss)
                val overLimit = count > (this?.textCount.toIntOrZero())
                if (this?.textCountOverTip.isNullOrEmpty().not()) {
                    if (overLimit) {
                        // Selected state acts as a latch: the toast fires only on the change into
                        // over-limit, not on every further keystroke.
                        if (commentBinding.element.tvCommentNumb.isSelected != overLimit) {
                            ToastDialog.show(this?.textCountOverTip)
                            commentBinding.element.tvCommentNumb.isSelected = overLimit
                        }
                    } else {
                        // Dropping back under the limit clears the latch so the next crossing
                        // shows the tip again.
                        if (commentBinding.element.tvCommentNumb.isSelected) {
                            commentBinding.element.tvCommentNumb.isSelected = overLimit
                        }
                    }
                }
                commentBinding.element.tvCommentNumb.text = text
            }
        }
        // Runs even when no limit is set; the post button is selected while the text is null or
        // empty.
        commentBinding.element.tvCommentPost.isSelected = s.isNullOrEmpty()
    }
}
