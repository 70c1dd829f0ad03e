/*
 * Declares the Retrofit endpoints for account actions: WeChat and phone login, binding, logout,
 * profile edits, verification codes, user-group matching and VIP detail. Each path has no leading
 * slash, so Retrofit resolves it against the base URL of the instance that creates the service. No
 * request is sent until the returned Observable is subscribed. Callers build every parameter map
 * themselves, because the interface fixes only the path, the method and the encoding.
 * @JvmSuppressWildcards keeps Kotlin from emitting wildcard Map types in the JVM signatures, which
 * Retrofit rejects.
 */
package com.brivonia.meditation.http

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap
import io.reactivex.Observable

/**
 * Every call returns Observable<String>. QueryMap entries become URL query parameters and FieldMap
 * entries a form-encoded body, with values sent as strings.
 */
@JvmSuppressWildcards
interface HttpUserService {

    /**
     * 微信登录
     */
    @GET("wwyy/meditation/weChatLoginApp")
    fun loginByWechat(@QueryMap map: HashMap<String, Any>): Observable<String>


    /**
     * 获取微信用户信息
     */
    @GET("wwyy/article/user/getLatestWechatUser")
    fun getLatestWechatUser(@QueryMap map: HashMap<String, String>): Observable<String>

    /**
     * Binds WeChat. Its path has no user/ segment, unlike unbindWechat's.
     */
    @GET("wwyy/meditation/appBindWeChat")
    fun bindWechat(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 解绑微信
     */
    @GET("wwyy/meditation/user/appUnBindWeChat")
    fun unbindWechat(@QueryMap map: HashMap<String, String>): Observable<String>

    /**
     * 退出登陆
     */
    @GET("wwyy/meditation/user/logout")
    fun loginOut(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 更换绑定手机号
     */
    @GET("wwyy/meditation/user/changeBindMobile")
    fun changeBindMobile(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * 绑定手机号
     */
    @GET("wwyy/meditation/user/bindMobile")
    fun bindMobile(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * Sent as a GET to a path outside user/, whereas sendLoginCode posts a form to
     * user/sendLoginCode.
     */
    @GET("wwyy/meditation/sendCode")
    fun sendAuthCode(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * Like loginByWechat, this sits outside the user/ segment that most account calls use.
     */
    @GET("wwyy/meditation/mobileLogin")
    fun loginByTel(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * 绑定验证码
     */
    @GET("wwyy/meditation/user/bindCode")
    fun bindCode(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @POST("wwyy/meditation/user/updateNickname")
    fun changeName(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 获取用户信息
     */
    @GET("wwyy/meditation/user/info")
    fun getUserInfo(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("wwyy/meditation/user/updateAvatar")
    fun updateAvatar(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("wwyy/meditation/user/sendLoginCode")
    fun sendLoginCode(@FieldMap map: HashMap<String, Any>): Observable<String>

    /**
     * 校验发送的登录验证码
     */
    @GET("wwyy/meditation/user/verifyLoginCode")
    fun verifyLoginCode(@QueryMap map: HashMap<String, Any>): Observable<String>

    /**
     * 匹配用户的组
     */
    @GET("wwyy/article/user/group/match")
    fun checkUserGroup(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * 获取会员数据
     */
    @GET("wwyy/meditation/vip/userDetail")
    fun getUserDetail(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * Uses the same path as getUserDetail, so given the same map all three methods send the same
     * request; changing one path does not change the others.
     */
    @GET("wwyy/meditation/vip/userDetail")
    fun getVipUserInfo(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * Third method on vip/userDetail; it differs from the other two only by name.
     */
    @GET("wwyy/meditation/vip/userDetail")
    fun getVipStatus(@QueryMap map: Map<String, Any>): Observable<String>
}
