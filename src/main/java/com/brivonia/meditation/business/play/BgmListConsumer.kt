/*
 * Supplies a single shared RxJava Consumer that discards any BgmBean-list result it receives, null
 * included, without reading it.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import io.reactivex.functions.Consumer

/**
 * BaseResult<List<BgmBean>> 的观察者，不做任何处理
 */
object BgmListConsumer : Consumer<BaseResult<List<BgmBean>>?> {
    override fun accept(t: BaseResult<List<BgmBean>>?) {
    }
}
