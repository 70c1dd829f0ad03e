package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import kotlin.Pair
import callback.ResultCallback

/**
 * Runs for every parsed response, success or not, passing the flags to errorHandle in constructor
 * order.
 */
class PairErrorHandler(var showLoading:Boolean,var dismissLoading:Boolean,val showMessage:Boolean,val mView: ResultCallback?):Consumer<Pair<String,BaseResult<Any>>>{
    override fun accept(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second,showLoading,dismissLoading,showMessage,mView)
    }
}
