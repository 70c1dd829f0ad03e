package com.melrenia.des.common.http

import retrofit2.http.GET as f_2
import retrofit2.http.QueryMap as u_2

import io.reactivex.Observable as g_2

/**
 * Its one endpoint is reached through MqttServiceImpl.fetchParams and returns the raw String.
 */
interface MqttImApi {

    @f_2("wwyy/zixun/mqttIm/getUserConfig")
    fun getMqttImUserConfig(@u_2 params: java.util.HashMap<String, String>): g_2<String>

}
