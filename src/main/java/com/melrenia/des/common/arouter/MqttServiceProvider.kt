package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable as g_2
import java.util.HashMap

interface MqttServiceProvider : IProvider {
    /**
     * Takes a mutable java.util.HashMap and returns the String wrapped in g_2.
     */
    fun fetchParams(parammap: HashMap<String, String>): g_2<String>
}
