/*
 * Error consumer that passes each throwable to PresenterUtils.onError, along with the loading and
 * refresh flags, the callback and the optional error callback. The shared method does all of the
 * handling.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class OnErrorConsumerAlt(
    private val isLoading: Boolean,
    private val isRefresh: Boolean,
    private val callback: ResultCallback?,
    private val errorCallback: ((BaseResult<*>) -> Unit)?
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        PresenterUtils.onError(t, this.isLoading, this.isRefresh, callback, this.errorCallback)
    }
}
