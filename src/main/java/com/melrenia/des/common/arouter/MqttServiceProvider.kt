package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable
import java.util.HashMap

interface MqttServiceProvider : IProvider {
    /**
     * Takes a mutable java.util.HashMap and returns the String wrapped in Observable.
     */
    fun fetchParams(parammap: HashMap<String, String>): Observable<String>
}
