/*
 * Reports a save outcome to the page by passing the JS call bean, an empty CallJsBean and the
 * success flag to sendJsResult.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import kotlin.jvm.internal.Ref

internal class SavePictureCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val jsCallBean: Ref.ObjectRef<JsCallBean?>
) : (Boolean) -> Unit {

    /**
     * The ObjectRef is read when the callback runs, so the bean set at that moment is the one
     * reported.
     */
    override fun invoke(success: Boolean) {
        fragment.sendJsResult(
            jsCallBean.element,
            CallJsBean(),
            success
        )
    }
}
