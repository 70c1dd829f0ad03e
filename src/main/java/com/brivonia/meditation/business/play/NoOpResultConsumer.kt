/*
 * A consumer that accepts any result and does nothing with it.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

private object NoOpResultConsumer : Consumer<BaseResult<Any>> {
    override fun accept(result: BaseResult<Any>) {}
}
