package com.melrenia.des.common.download

import retrofit2.http.GET as f_2
import retrofit2.http.QueryMap as u_2
import io.reactivex.Observable as g_2

/**
 * All parameters go in one string map, so numbers must be converted to strings first. Every call
 * returns the raw response body as a String.
 */
interface MeditationPlayApi {


    /**
     * 播放分期记录
     * */
    @f_2("wwyy/meditation/play/record")
    fun postRecord(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * 获取播放链接
     * */
    @f_2("wwyy/meditation/getPeriodPlayUrl")
    fun getPeriodPlayUrl(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * 完修分期
     * */
    @f_2("wwyy/meditation/finishPeriod")
    fun finishPeriod(@u_2 params: HashMap<String, String>): g_2<String>

    /**
     * 完修冥想
     * */
    @f_2("wwyy/meditation/finishMeditation")
    fun finishMeditation(@u_2 params: HashMap<String, String>): g_2<String>


    @f_2("wwyy/meditation/vip/shareInfo")
    fun shareInfo(@u_2 params: HashMap<String, String>): g_2<String>






}
