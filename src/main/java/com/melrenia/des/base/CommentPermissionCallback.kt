/*
 * Boolean callback that ignores its result and always hands the stored JS call bean to the
 * fragment's dispatchJsCall.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallBean

internal class CommentPermissionCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val jsCallBean: JsCallBean
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        fragment.dispatchJsCall(
            jsCallBean
        )
    }
}
