/*
 * Handler for a BaseResult that ignores its input, used where a result callback must be given.
 */
package com.brivonia.meditation.business.mine.setting

internal object UnbindWechatResultLambda : (com.melrenia.des.base.BaseResult<*>) -> Unit {
    override fun invoke(it: com.melrenia.des.base.BaseResult<*>) {
        // empty
    }
}
