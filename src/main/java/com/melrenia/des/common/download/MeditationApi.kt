package com.melrenia.des.common.download

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import io.reactivex.Observable

/**
 * Every call returns the response body as a String for the caller to parse. collect
 * differs from the others: it carries POST and FormUrlEncoded and takes its map through FieldMap instead of QueryMap.
 */
interface MeditationApi {


    /**
     * 检查app更新
     */
    @GET("wwyy/zixun/app/wzhxlzxAppVersion")
    fun getAppVersion(@QueryMap params: Map<String, String>): Observable<String>


    /**
     * 收藏
     * */
    @POST("wwyy/meditation/collect")
    @FormUrlEncoded
    fun collect(@FieldMap map: HashMap<String, String>): Observable<String>


    @GET("wwyy/meditation/promotion/getRouteInfo")
    fun getARouterByTicket(@QueryMap params: Map<String, String>): Observable<String>

    /**
     * 获取冥想音频
     * */
    @GET("wwyy/meditation/periodList")
    fun getPeriodList(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/periodList")
    fun periodList(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/detail")
    fun getMeditationDetail(@QueryMap params: HashMap<String, String>): Observable<String>


    /**
     * 加载配置
     * */
    @GET("wwyy/fun/platform/configuration")
    fun getConfig(@QueryMap params: Map<String, String>): Observable<String>


    /**
     * 获取开机广告
     * */
    @GET("wwyy/article/app/bootAd")
    fun getBookAd(@QueryMap params: Map<String, String>): Observable<String>

    /**
     * 获取背景音乐列表
     */
    @GET("wwyy/meditation/getAllBgm")
    fun getAllBgm(@QueryMap params: HashMap<String, String>): Observable<String>


}
