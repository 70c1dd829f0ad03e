/*
 * A consumer that accepts a BaseResult and ignores it entirely.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoopResultConsumer : Consumer<BaseResult<Any>> {

    override fun accept(t: BaseResult<Any>) {
    }
}
