/*
 * A single stateless Consumer that accepts any BaseResult and does nothing with it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoOpConsumer :
    Consumer<BaseResult<Any>> {
    override fun accept(result: BaseResult<Any>) {
    }
}
