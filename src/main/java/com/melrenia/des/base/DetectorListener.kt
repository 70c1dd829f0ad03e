/*
 * Reacts to a state value on the fragment. State 4 sends code 500 when retryCount is zero, and any
 * other state sends 510 once retries have occurred. Pages whose source is 60 keep their refresh
 * setting.
 */
package com.melrenia.des.base

private class DetectorListener(private val fragment: BaseH5Fragment2<*>) : Function1<Int, Unit> {

    override fun invoke(state: Int) {
        val isNoRetry = fragment.retryCount == 0
        if (state == 4) {
            if (isNoRetry) {
                fragment.paramsHandler?.invoke(500, null)
            }
            if (fragment.isPlayingAudio()) {
                if (fragment.h5Param?.source != 60) {
                    // For state 4 this runs only while audio plays, and it enables pull-to-refresh
                    // only when retryCount is zero.
                    fragment.refreshLayout?.setEnableRefresh(isNoRetry)
                }
            }
        } else {
            if (!isNoRetry) {
                fragment.paramsHandler?.invoke(510, null)
            }
            if (fragment.h5Param?.source != 60) {
                fragment.refreshLayout?.setEnableRefresh(false)
            }
        }
    }
}
