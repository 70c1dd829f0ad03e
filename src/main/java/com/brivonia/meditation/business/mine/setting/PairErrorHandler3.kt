/*
 * Consumer for the string and BaseResult pairs that the parsers produce. It drops the string and
 * passes the BaseResult to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorHandler3(
    private val isSilent: Boolean,
    private val isLoading: Boolean,
    private val isRefresh: Boolean,
    private val callback: ResultCallback?
) : Consumer<Pair<String, com.melrenia.des.base.BaseResult<Any>>> {

    override fun accept(t: Pair<String, com.melrenia.des.base.BaseResult<Any>>) {
        // The flags go in the order silent, loading, refresh, then the callback.
        PresenterUtils.errorHandle(
            t.second,
            this.isSilent,
            this.isLoading,
            this.isRefresh,
            callback
        )
    }
}
