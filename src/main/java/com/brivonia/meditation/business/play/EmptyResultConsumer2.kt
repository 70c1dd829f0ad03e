package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

/**
 * Discards each loosely typed BaseResult it is given.
 */
internal object EmptyResultConsumer2 : Consumer<BaseResult<Any>> {
    override fun accept(t: BaseResult<Any>) {}
}
