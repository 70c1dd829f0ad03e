package com.melrenia.des.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import upload.UploadObserver
import upload.UploadRequests
import java.io.File

object UpLoadHelper {
    private const val UPLOAD_URL = "wwyy/course/uploadFile"

    /**
     * Uploads the file at path, e.g. a log file the server asked for, and calls onDone on the main
     * thread with the returned URLs joined by commas, or null when the file is missing or the upload
     * fails.
     */
    fun postFile(path: String, onDone: (String?) -> Unit) {
        val file = File(path)
        if (!file.isFile) {
            onDone(null)
            return
        }
        upLoadService.uploadFile(UPLOAD_URL, UploadRequests.buildBody(listOf(file), UploadObserver()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDone(it.data?.joinToString(","))
            }, {
                toastException(it, "提交日志出错")
                onDone(null)
            })
    }
}
