/*
 * Success handler that ignores the string data and calls the given onSuccess action.
 */
package com.brivonia.meditation.business.mine.setting

internal class UnbindWechatSuccessLambda(
    private val onSuccess: () -> Unit
) : (String?) -> Unit {

    override fun invoke(stringData: String?) {
        this.onSuccess()
    }
}
