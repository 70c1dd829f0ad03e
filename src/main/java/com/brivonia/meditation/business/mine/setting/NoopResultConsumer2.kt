/*
 * Singleton RxJava Consumer that takes any BaseResult and ignores it, for subscriptions needing no
 * handling.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoopResultConsumer2 : Consumer<BaseResult<*>> {
    override fun accept(t: BaseResult<*>?) {}
}
