/*
 * Consumer that takes any BaseResult and does nothing with it, for places that must supply a
 * result handler.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoopResultConsumer : Consumer<BaseResult<*>> {

    private fun consumeResult(@Suppress("UNUSED_PARAMETER") t: BaseResult<*>) {
    }

    override fun accept(t: BaseResult<*>) = consumeResult(t)
}
