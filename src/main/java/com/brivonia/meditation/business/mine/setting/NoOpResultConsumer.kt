/*
 * Consumer that takes a BaseResult of any data type and does nothing with it, for streams that
 * need a handler.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.functions.Consumer

object NoOpResultConsumer : Consumer<com.melrenia.des.base.BaseResult<*>> {
    override fun accept(t: com.melrenia.des.base.BaseResult<*>) {
        // empty
    }
}
