/*
 * Declares Retrofit endpoints that upload log and statistics records, and each one returns an
 * RxJava Observable of the response body as a String. The paths have no leading slash, so they
 * resolve relative to the Retrofit base URL.
 */
package com.melrenia.des.common.uplog

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import java.util.HashMap

import okhttp3.RequestBody

import io.reactivex.Observable

interface AppLogApi {

    @FormUrlEncoded()
    @POST("wwyy/meditation/appLog")
    fun postMeditationLog(@FieldMap paramMap: HashMap<String, String>): Observable<String>

    @FormUrlEncoded()
    @POST("wwyy/fun/appLog")
    fun postFunLog(@FieldMap paramMap: HashMap<String, String>): Observable<String>

    /**
     * GET endpoints put the map entries into the URL query string rather than into a form body.
     */
    @GET("wwyy/talking/statistics/log")
    fun getTalkingStatistics(@QueryMap paramMap: HashMap<String, String>): Observable<String>

    @FormUrlEncoded()
    @POST("wwyy/zixun/appLog")
    fun postZixunLog(@FieldMap paramMap: HashMap<String, String>): Observable<String>

    @FormUrlEncoded()
    @POST("wwyy/talking/appLog")
    fun postTalkingLog(@FieldMap paramMap: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/statistics/log")
    fun getQaStatistics(@QueryMap paramMap: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/statistics/log")
    fun getMeditationStatistics(@QueryMap paramMap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/statistics/log")
    fun getFunStatistics(@QueryMap paramMap: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/statistics/log")
    fun getActivityStatistics(@QueryMap paramMap: HashMap<String, String>): Observable<String>

    /**
     * This uses the same path as getQaStatistics but is sent as a POST. The caller serializes the
     * payload into the RequestBody, and these headers mark it as JSON.
     */
    @POST("wwyy/qa/statistics/log")
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    fun postQaStatistics(
        @Body paramMap: RequestBody
    ): Observable<String>

}
