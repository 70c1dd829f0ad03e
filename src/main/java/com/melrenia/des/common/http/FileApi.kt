package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.Observable

/**
 * uploadFile returns a typed BaseResult list, not the raw String the other endpoint returns.
 */
interface FileApi {

    @GET("wwyy/fun/getNeedUploadFilePath")
    fun getUpLoadFile(@QueryMap params: HashMap<String, String>): Observable<String>

    @POST// url <=> baseUrl + url
    fun uploadFile(@Url url: String, @Body multipartBody: MultipartBody): Observable<BaseResult<List<String>>>

    /**
     * The same upload for callers that hold the body as a plain RequestBody.
     */
    @POST
    fun uploadFiles(@Url url: String, @Body body: RequestBody): Observable<BaseResult<List<String>>>


}
