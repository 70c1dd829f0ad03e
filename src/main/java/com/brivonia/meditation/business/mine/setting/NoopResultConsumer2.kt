package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer as d_2

/**
 * Accepts any result, null included, and ignores it.
 */
object NoopResultConsumer2 : d_2<BaseResult<*>> {
    override fun accept(t: BaseResult<*>?) {}
}
