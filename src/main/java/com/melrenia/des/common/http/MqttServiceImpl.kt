/*
 * Registers an MqttServiceProvider under the ARouter path /mylib/mqttservice. Its init does
 * nothing, and its fetchParams hands the map to getMqttImUserConfig on getHttpMqttServiceTalk().
 */
package com.melrenia.des.common.http

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.common.arouter.MqttServiceProvider

import java.util.HashMap

import io.reactivex.Observable

@Route(path = "/mylib/mqttservice")
class MqttServiceImpl :MqttServiceProvider{
    override fun init(context: Context?) {

    }

    override fun fetchParams(parammap: HashMap<String, String>): Observable<String> {
        return getHttpMqttServiceTalk().getMqttImUserConfig(parammap)
    }
}
