/*
 * ARouter provider contract for live features: it reports whether live is active and takes
 * JavaScript calls from H5 fragments.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.JsCallBean

interface LiveProvider : IProvider {
    fun isLiveActive(): Boolean
    fun handleJsCall(fragment: BaseH5Fragment2<*>, jsCallBean: JsCallBean)
}
