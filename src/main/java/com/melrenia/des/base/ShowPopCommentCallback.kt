/*
 * Completes a comment popup. Entries from the dialog's map are merged into the shared URL
 * parameter map, and then the fragment dispatches the comment with whatever call bean the shared
 * reference holds at that moment.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.PostCommentBean
import kotlin.jvm.internal.Ref

internal class ShowPopCommentCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val mapUrl: Ref.ObjectRef<MutableMap<Any?, Any?>>,
    private val postCom: PostCommentBean,
    private val callJsBean: Ref.ObjectRef<CallJsBean?>,
    private val jsCallBean: JsCallBean
) : Function1<MutableMap<*, *>?, Unit> {

    override fun invoke(dialogMap: MutableMap<*, *>?) {
        // A null dialog map adds nothing; when a key is already present, the dialog's value
        // overwrites the existing one.
        dialogMap?.let {
            for (entry in it) {
                mapUrl.element[entry.key] = entry.value
            }
        }
        fragment.dispatchPostComment(
            mapUrl.element, postCom, callJsBean.element, jsCallBean
        )
    }
}
