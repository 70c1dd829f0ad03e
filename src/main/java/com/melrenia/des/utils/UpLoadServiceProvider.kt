/*
 * Each call builds a FileApi upload service from the shared HttpBase Retrofit instance.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.http.FileApi
import com.melrenia.des.common.http.HttpBase

internal object UpLoadServiceProvider : () -> FileApi {
    override fun invoke(): FileApi {
        return HttpBase.retrofit.create(FileApi::class.java)
    }
}
