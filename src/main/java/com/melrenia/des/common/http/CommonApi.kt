/*
 * Declares Retrofit endpoints whose relative paths, such as wwyy/qa/user/info, resolve against the
 * base URL of the Retrofit that builds them. Most calls send a parameter map as a query string and
 * return the raw body as a String through the scalars converter. getPlatformConfigurations alone
 * is parsed by Gson into a BaseResult. Nothing is sent until the returned Observable is
 * subscribed.
 */
package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import java.util.HashMap

import io.reactivex.Observable

/**
 * JvmSuppressWildcards makes parameter types such as Map<String, Any> appear to Retrofit's
 * reflection without wildcards in their generic signatures.
 */
@JvmSuppressWildcards
interface CommonApi {

    @GET("wwyy/talking/user/info")
    fun getTalkingUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/info")
    fun getQaUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/info")
    fun getArticleUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/app/checkAppUpdate")
    fun checkAppVersion(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * Takes HashMap<String, Any>: Retrofit sends each value's toString as the query value, and a
     * null key or value makes it throw while building the request.
     */
    @GET("wwyy/article/weChatLoginApp")
    fun loginByWechat(@QueryMap params: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/appBindWeChat")
    fun bindWechat(@QueryMap params: Map<String, Any>): Observable<String>

    @GET("wwyy/article/user/sendLoginCode")
    fun sendCancelCode(@QueryMap params: Map<String, Any>): Observable<String>

    @GET("wwyy/article/user/logout")
    fun logout(@QueryMap params: Map<String, Any>): Observable<String>


    @GET("wwyy/course/sendSubscribeTemplateMsg")
    fun sendSubscribe(@QueryMap params: HashMap<String, String>): Observable<String>



    @GET("wwyy/activity/clock/checkReceiveAward")
    fun checkActivityClockAward(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/clock/checkReceiveAward")
    fun checkMeditationClockAward(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/user/info")
    fun getActivityUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/clock/checkReceiveAward")
    fun checkFunClockAward(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/currentTime")
    fun getActivityCurrentTime(@QueryMap params: HashMap<String, String>): Observable<String>


    @GET("wwyy/meditation/user/info")
    fun getMeditationUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/video/detail")
    fun videoDetail(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * The only call typed beyond String: the scalars converter does not handle BaseResult, so the
     * Gson converter parses this reply.
     */
    @GET("wwyy/fun/platform/configurations")
    fun getPlatformConfigurations(@QueryMap params: HashMap<String, String>): Observable<BaseResult<Map<String,String>>>

    /**
     * Form-encoded POST: the map entries become body fields rather than query parameters, though
     * HttpBase's auth interceptor still appends its own query parameters to the URL.
     */
    @FormUrlEncoded
    @POST("wwyy/article/push/bind")
    fun bindPushDevice(@FieldMap params: HashMap<String, String>): Observable<String>



    @GET("wwyy/ceping/send360ConvertData")
    fun send360ConvertData(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * Body without form encoding: the scalars converter cannot write a HashMap, so Gson sends it
     * as a JSON body.
     */
    @POST("wwyy/ceping/sendOPPOConvertData")
    fun sendOppoConvertData(@Body params: HashMap<String, String>): Observable<String>

    @GET("wwyy/talking/clock/checkReceiveAward")
    fun checkTalkingClockAward(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * This is the only path HttpBase's token interceptor lets through while no auth token is
     * saved, and getAuthToken below uses the same path.
     */
    @GET("wwyy/article/user/refreshToken")
    fun refreshAuthToken(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * The anonymous token request of the splash screen, on the same path as refreshAuthToken.
     */
    @GET("wwyy/article/user/refreshToken")
    fun getAuthToken(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * The singular configuration path returns raw text and is a different endpoint from the plural
     * configurations call above.
     */
    @GET("wwyy/fun/platform/configuration")
    fun getConfig(@QueryMap params: Map<String, String>): Observable<String>

    @GET("wwyy/qa/user/updateSetting")
    fun setQaSetting(@QueryMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/setting")
    fun getQaSetting(@QueryMap params: HashMap<String, String>): Observable<String>

    @FormUrlEncoded
    @POST("wwyy/article/user/close")
    fun cancelAccount(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * getLiveInfo and liveConfig call the same path with the same parameter type.
     */
    @GET("wwyy/course/live/info")
    fun getLiveInfo(@QueryMap params: Map<String, String>): Observable<String>

    @GET("wwyy/course/live/info")
    fun liveConfig(@QueryMap params: Map<String, String>): Observable<String>


    @GET("wwyy/fun/user/info")
    fun getFunUserInfo(@QueryMap params: HashMap<String, String>): Observable<String>

}
