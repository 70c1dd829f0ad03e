package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import kotlin.Pair
import callback.ResultCallback

/**
 * Runs for every parsed response but calls errorHandle only for code "1", passing the flags in
 * constructor order; other codes reach errorHandle later in the chain.
 */
class PairErrorHandler(var showLoading:Boolean,var dismissLoading:Boolean,val showMessage:Boolean,val mView: ResultCallback?):Consumer<Pair<String,BaseResult<Any>>>{
    override fun accept(it: Pair<String, BaseResult<Any>>) {
        if (it.second.code == "1") PresenterUtils.errorHandle(it.second,showLoading,dismissLoading,showMessage,mView)
    }
}
