package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult

import retrofit2.http.Body as a_2
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.QueryMap as u_2

import java.util.HashMap

import io.reactivex.Observable as g_2

/**
 * Relative paths under ApiH5.host. Most endpoints return the raw String, which the caller parses.
 */
@JvmSuppressWildcards
interface CommonApi {

    @f_2("wwyy/talking/user/info")
    fun getTalkingUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/qa/user/info")
    fun getQaUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/article/user/info")
    fun getArticleUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/article/app/checkAppUpdate")
    fun checkAppVersion(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/article/weChatLoginApp")
    fun loginByWechat(@u_2 params: HashMap<String, Any>): g_2<String>

    @f_2("wwyy/article/appBindWeChat")
    fun bindWechat(@u_2 params: Map<String, Any>): g_2<String>

    @f_2("wwyy/article/user/sendLoginCode")
    fun sendCancelCode(@u_2 params: Map<String, Any>): g_2<String>

    @f_2("wwyy/article/user/logout")
    fun logout(@u_2 params: Map<String, Any>): g_2<String>


    @f_2("wwyy/course/sendSubscribeTemplateMsg")
    fun sendSubscribe(@u_2 params: HashMap<String, String>): g_2<String>



    @f_2("wwyy/activity/clock/checkReceiveAward")
    fun checkActivityClockAward(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/clock/checkReceiveAward")
    fun checkMeditationClockAward(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/activity/user/info")
    fun getActivityUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/fun/clock/checkReceiveAward")
    fun checkFunClockAward(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/activity/currentTime")
    fun getActivityCurrentTime(@u_2 params: HashMap<String, String>): g_2<String>


    @f_2("wwyy/meditation/user/info")
    fun getMeditationUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/article/video/detail")
    fun videoDetail(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * Unlike the String endpoints, this one returns a typed BaseResult map.
     */
    @f_2("wwyy/fun/platform/configurations")
    fun getPlatformConfigurations(@u_2 params: HashMap<String, String>): g_2<BaseResult<Map<String,String>>>

    @e_2
    @o_2("wwyy/article/push/bind")
    fun bindPushDevice(@d_2 params: HashMap<String, String>): g_2<String>



    @f_2("wwyy/ceping/send360ConvertData")
    fun send360ConvertData(@u_2 params: HashMap<String, String>): g_2<String>

    @o_2("wwyy/ceping/sendOPPOConvertData")
    fun sendOppoConvertData(@a_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/talking/clock/checkReceiveAward")
    fun checkTalkingClockAward(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * Its path contains user/refreshToken, so the token interceptor lets this call through while
     * the auth token is empty.
     */
    @f_2("wwyy/article/user/refreshToken")
    fun refreshAuthToken(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * The anonymous token request of the splash screen, on the same path as refreshAuthToken.
     */
    @f_2("wwyy/article/user/refreshToken")
    fun getAuthToken(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/fun/platform/configuration")
    fun getConfig(@u_2 params: Map<String, String>): g_2<String>

    @f_2("wwyy/qa/user/updateSetting")
    fun setQaSetting(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/qa/user/setting")
    fun getQaSetting(@u_2 params: HashMap<String, String>): g_2<String>

    @e_2
    @o_2("wwyy/article/user/close")
    fun cancelAccount(@d_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/course/live/info")
    fun getLiveInfo(@u_2 params: Map<String, String>): g_2<String>

    @f_2("wwyy/course/live/info")
    fun liveConfig(@u_2 params: Map<String, String>): g_2<String>


    @f_2("wwyy/fun/user/info")
    fun getFunUserInfo(@u_2 params: HashMap<String, String>): g_2<String>

}
