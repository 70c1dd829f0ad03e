/*
 * Retry action that reloads the fragment's page when invoked.
 */
package com.melrenia.des.base

private class WechatShareRetryAction(private val fragment: BaseH5Fragment2<*>) : Function0<Unit> {

    override fun invoke() {
        fragment.reloadPage()
    }
}
