/*
 * Runs work off the main thread with RxJava and uploads compressed pictures. newThread runs a
 * block on the io scheduler and toasts any failure. threadToMain runs a producer on io and hands
 * its result, or null on error, to a main-thread callback. Both upload helpers build on
 * threadToMain: the background step runs the Luban chain with the public Pictures directory as its
 * output path. The main-thread step then builds a request body with a progress-logging observer,
 * posts it through getUpLoadService and passes the server's data to onPost. The list variant joins
 * that data with commas; the map variant re-keys it by the caller's keys.
 */
package com.melrenia.des.utils

import android.os.Environment
import com.melrenia.des.activity.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.UploadObserver
import upload.UploadRequests
import io.reactivex.Observable
import java.io.File

/**
 * 新线程在线程运行
 */
fun newThread(onSubscribe: () -> Unit) {
    // onErrorReturnItem sits upstream of doOnNext, so it does not catch exceptions thrown by
    // onSubscribe; those reach the error consumer below and are toasted.
    Observable.just("").subscribeOn(Schedulers.io()).onErrorReturnItem("").doOnNext {
        LogUtils.logd("线程运行:${Thread.currentThread().name}")
        onSubscribe()
    }.subscribe({

    }, { exception ->
        exception.toastException("线程出错")
    })
}

/**
 * 新线程在主线程拿数据; a background step that throws or gives null reaches onMain as null
 */
fun <T> threadToMain(onSubscribe: () -> T, onMain: (T?) -> Unit) {
    Observable.just("").subscribeOn(Schedulers.io()).map {
        LogUtils.logd("线程运行:${Thread.currentThread().name}")
        onSubscribe()
    }.observeOn(AndroidSchedulers.mainThread()).subscribe({
        onMain(it)
    }, {
        onMain(null)
    })
}

/**
 * 压缩图片上传
 * @param url 接口
 */
fun compressAndUp(url: String?, path: List<String>?, onPost: (String?) -> Unit) {
    // The directory is resolved on the calling thread before any background work starts.
    val outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    threadToMain({
        Luban.with(BaseApplication.getContext()).load(path).j(100)
            .q(outDir.absolutePath).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    LogUtils.logd("Luban onSuccess=" + file.absolutePath)
                }

                override fun onError(e: Throwable) {

                }
            }).i()
    }) {
        val fileUploadObserver: UploadObserver = object : UploadObserver() {
            override fun onProgress(progress: Int, path: String) {
                LogUtils.logd("fileUploadObserver onProgress=" + progress)
            }
        }

        // A compression step that failed or produced null gives onPost null.
        val requestFile: RequestBody = UploadRequests.buildBody(it ?: return@threadToMain onPost(null), fileUploadObserver)
        // The request is subscribed on io, and both result callbacks run on the main thread.
        getUpLoadService().uploadFiles(url.getEmpty(), requestFile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({

            LogUtils.logd("fileUploadObserver Consumer=${it?.toJson()}")
            val sb = StringBuilder()
            // Joins without a trailing comma, e.g. data ["a","b","c"] gives "a,b,c"; null data
            // gives onPost an empty string rather than null.
            it.data?.forEachIndexed { index, s ->
                if (index == it.data?.size.toIntOrZero() - 1) sb.append(s) else sb.append(s + ",")
            }
            onPost(sb.toString())
        }, {
            // Callers get null both when compression fails and when the upload fails.
            it.toastException("提交图片出错")
            onPost(null)
        })

    }
}

/**
 * 压缩图片上传，结果按原 key 对应
 * @param url 接口
 */
fun compressAndUpMap(
    url: String?,
    path: Map<Int, String>,
    onPost: (MutableMap<Int, String>?) -> Unit
) {
    val outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    threadToMain({
        Luban.with(BaseApplication.getContext()).load(path.map { it.value }).j(100)
            .q(outDir.absolutePath).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    LogUtils.logd("Luban onSuccess=" + file.absolutePath)
                }

                override fun onError(e: Throwable) {

                }
            }).i()
    }) {
        val fileUploadObserver: UploadObserver = object : UploadObserver() {
            override fun onProgress(progress: Int, path: String) {
                LogUtils.logd("fileUploadObserver onProgress=" + progress + "   path=" + path)
            }
        }

        val requestFile: RequestBody = UploadRequests.buildBody(it ?: return@threadToMain onPost(null), fileUploadObserver)
        getUpLoadService().uploadFiles(url.getEmpty(), requestFile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({

            LogUtils.logd("fileUploadObserver Consumer=${it?.toJson()}")
            // Keys are taken in the map's iteration order, the same order its values were passed
            // to load, so response item i belongs to key oldIndex[i]; e.g. {3:"a",7:"b"} with data
            // ["x","y"] gives {3:"x",7:"y"}.
            val oldIndex = path.map { it.key }
            val map = mutableMapOf<Int, String>()
            it.data?.forEachIndexed { index, s ->
                map[oldIndex[index]] = s
            }
            // Null data yields an empty map, not null.
            onPost(map)
        }, {
            it.toastException("提交图片出错")
            onPost(null)
        })

    }
}
