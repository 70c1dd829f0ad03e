/*
 * Ignores every result, because request does its work in earlier doOnNext steps.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object EmptyResultConsumer:Consumer<BaseResult<*>> {
        override fun accept(it: BaseResult<*>?) {

        }
}
