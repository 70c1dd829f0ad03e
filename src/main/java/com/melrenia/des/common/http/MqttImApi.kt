package com.melrenia.des.common.http

import d6.f_2
import d6.u_2

import v3.g_2

/**
 * Its one endpoint is reached through MqttServiceImpl.fetchParams and returns the raw String.
 */
interface MqttImApi {

    @f_2("wwyy/zixun/mqttIm/getUserConfig")
    fun getMqttImUserConfig(@u_2 params: java.util.HashMap<String, String>): g_2<String>

}
