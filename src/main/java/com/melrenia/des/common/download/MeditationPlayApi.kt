/*
 * Retrofit interface for the meditation playback endpoints, and each of its methods is a GET. The
 * caller's map is sent as query parameters, and the raw body comes back as an Observable<String>
 * for the caller to parse. postRecord is also a GET, so the record goes in the query string.
 */
package com.melrenia.des.common.download

import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.Observable

interface MeditationPlayApi {


    /**
     * 播放分期记录
     * */
    @GET("wwyy/meditation/play/record")
    fun postRecord(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 获取播放链接
     * */
    @GET("wwyy/meditation/getPeriodPlayUrl")
    fun getPeriodPlayUrl(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 完修分期
     * */
    @GET("wwyy/meditation/finishPeriod")
    fun finishPeriod(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 完修冥想
     * */
    @GET("wwyy/meditation/finishMeditation")
    fun finishMeditation(@QueryMap params: HashMap<String, String>): Observable<String>


    @GET("wwyy/meditation/vip/shareInfo")
    fun shareInfo(@QueryMap params: HashMap<String, String>): Observable<String>






}
