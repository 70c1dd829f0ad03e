package com.melrenia.des.common.download

import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.QueryMap as u_2
import io.reactivex.Observable as g_2

/**
 * Every call returns the response body as a String for the caller to parse. collect
 * differs from the others: it carries o_2 and e_2 and takes its map through d_2 instead of u_2.
 */
interface MeditationApi {


    /**
     * 检查app更新
     */
    @f_2("wwyy/zixun/app/wzhxlzxAppVersion")
    fun getAppVersion(@u_2 params: Map<String, String>): g_2<String>


    /**
     * 收藏
     * */
    @o_2("wwyy/meditation/collect")
    @e_2
    fun collect(@d_2 map: HashMap<String, String>): g_2<String>


    @f_2("wwyy/meditation/promotion/getRouteInfo")
    fun getARouterByTicket(@u_2 params: Map<String, String>): g_2<String>

    /**
     * 获取冥想音频
     * */
    @f_2("wwyy/meditation/periodList")
    fun getPeriodList(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/periodList")
    fun periodList(@u_2 params: HashMap<String, String>): g_2<String>

    @f_2("wwyy/meditation/detail")
    fun getMeditationDetail(@u_2 params: HashMap<String, String>): g_2<String>


    /**
     * 加载配置
     * */
    @f_2("wwyy/fun/platform/configuration")
    fun getConfig(@u_2 params: Map<String, String>): g_2<String>


    /**
     * 获取开机广告
     * */
    @f_2("wwyy/article/app/bootAd")
    fun getBookAd(@u_2 params: Map<String, String>): g_2<String>

    /**
     * 获取背景音乐列表
     */
    @f_2("wwyy/meditation/getAllBgm")
    fun getAllBgm(@u_2 params: HashMap<String, String>): g_2<String>


}
