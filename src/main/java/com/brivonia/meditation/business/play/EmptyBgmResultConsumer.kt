package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import io.reactivex.functions.Consumer

/**
 * Discards each BgmBean list result, so that subscribe gets a value consumer when the real work
 * happens in earlier doOnNext steps.
 */
internal object EmptyBgmResultConsumer : Consumer<BaseResult<List<BgmBean>>> {
    override fun accept(t: BaseResult<List<BgmBean>>) {}
}
