/*
 * Retrofit service with one GET that returns the zixun mqttIm getUserConfig reply as raw text.
 */
package com.melrenia.des.common.http

import retrofit2.http.GET
import retrofit2.http.QueryMap

import io.reactivex.Observable

interface MqttImApi {

    @GET("wwyy/zixun/mqttIm/getUserConfig")
    fun getMqttImUserConfig(@QueryMap params: java.util.HashMap<String, String>): Observable<String>

}
