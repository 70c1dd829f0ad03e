package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.QueryMap as u_2
import retrofit2.http.Url as y_2

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.Observable as g_2

/**
 * uploadFile returns a typed BaseResult list, not the raw String the other endpoint returns.
 */
interface FileApi {

    @f_2("wwyy/fun/getNeedUploadFilePath")
    fun getUpLoadFile(@u_2 params: HashMap<String, String>): g_2<String>

    @o_2// url <=> baseUrl + url
    fun uploadFile(@y_2 url: String, @a_2 multipartBody: MultipartBody): g_2<BaseResult<List<String>>>

    /**
     * The same upload for callers that hold the body as a plain RequestBody.
     */
    @o_2
    fun uploadFiles(@y_2 url: String, @a_2 body: RequestBody): g_2<BaseResult<List<String>>>


}
