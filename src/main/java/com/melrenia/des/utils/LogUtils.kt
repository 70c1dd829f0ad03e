/*
 * Wraps the orhanobut Logger. init installs one pretty-printing Android adapter that prints only
 * when the debug flag is set, and the other functions forward messages at a given level or as JSON
 * or XML. Logger prints through its adapters, so init must run before the other calls for their
 * output to reach logcat.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.http.ApiH5
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 *[日志工具类]
 */
object LogUtils {
    /**
     * 初始化
     */
    fun init() {
        // The debug flag is read once, so later changes do not reach the adapter.
        val show = ApiH5.isDebug()
        val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(show)
            .methodCount(10)
            .methodOffset(0)
            .tag("rentTag")
            .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {

            // Every priority and tag gets the same answer, so when the flag is false nothing is
            // printed at any level.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return show
            }
        })
    }

    /**
     * 云通信日志
     *
     * @param tag 日志标签
     * @param code 云通信返回的状态码
     * @param result 返回原因
     */
    fun logIm(tag: String, code: Int, result: String) {
        // Both logIm overloads send one string through logd with a fixed prefix, and this one also
        // appends the code and the reason.
        logd("云通信-" + tag + "状态码：" + code + "--原因：" + result)
    }

    fun logIm(tag: String) {
        logd("云通信-$tag")
    }

    fun logd(tag: String, message: String?) {
        // The tag is applied for this one call, then the message is logged as is.
        Logger.t(tag).d(getEmpty(message))
    }

    fun logd(message: String) {
        Logger.d(message)
    }

    /**
     * The args are passed on to Logger, which formats them into message.
     */
    fun loge(throwable: Throwable, message: String, vararg args: Any?) {
        Logger.e(throwable, message, *args)
    }

    fun loge(message: String, vararg args: Any?) {
        Logger.e(message, *args)
    }

    fun logi(message: String, vararg args: Any?) {
        Logger.i(message, *args)
    }

    fun logv(message: String, vararg args: Any?) {
        Logger.v(message, *args)
    }

    fun logw(message: String, vararg args: Any?) {
        Logger.w(message, *args)
    }

    fun logwtf(message: String, vararg args: Any?) {
        Logger.wtf(message, *args)
    }

    fun logjson(message: String) {
        Logger.json(message)
    }

    fun logxml(message: String) {
        Logger.xml(message)
    }
}
