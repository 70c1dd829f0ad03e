/*
 * Accepts a BaseResult of any type and discards it, for a subscriber slot that needs a consumer
 * but no handling.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object EmptyResultConsumer2 : Consumer<BaseResult<*>> {

    private fun consumeResult(t: BaseResult<*>) {
        // no-op
    }

    override fun accept(t: BaseResult<*>) = consumeResult(t)
}
