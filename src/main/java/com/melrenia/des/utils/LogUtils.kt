package com.melrenia.des.utils

import com.melrenia.des.common.http.ApiH5
import com.orhanobut.logger.AndroidLogAdapter as a_2
import com.orhanobut.logger.Logger as f_2
import com.orhanobut.logger.PrettyFormatStrategy as h_2

/**
 *[日志工具类]
 */
object LogUtils {
    /**
     * 初始化
     */
    fun init() {
        val show = ApiH5.isDebug()
        val formatStrategy: h_2 = h_2.newBuilder()
            .showThreadInfo(show)
            .methodCount(10)
            .methodOffset(0)
            .tag("rentTag")
            .build()

        // isLoggable ignores priority and tag, so the debug flag alone turns every level on or
        // off.
        f_2.addLogAdapter(object : a_2(formatStrategy) {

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
        logd("云通信-" + tag + "状态码：" + code + "--原因：" + result)
    }

    fun logIm(tag: String) {
        logd("云通信-$tag")
    }

    fun logd(tag: String, message: String?) {
        // The tag is applied for this one call, then the message is logged as is.
        f_2.t(tag).d(getEmpty(message))
    }

    fun logd(message: String) {
        f_2.d(message)
    }

    fun loge(throwable: Throwable, message: String, vararg args: Any?) {
        f_2.e(throwable, message, *args)
    }

    fun loge(message: String, vararg args: Any?) {
        f_2.e(message, *args)
    }

    fun logi(message: String, vararg args: Any?) {
        f_2.i(message, *args)
    }

    fun logv(message: String, vararg args: Any?) {
        f_2.v(message, *args)
    }

    fun logw(message: String, vararg args: Any?) {
        f_2.w(message, *args)
    }

    fun logwtf(message: String, vararg args: Any?) {
        f_2.wtf(message, *args)
    }

    fun logjson(message: String) {
        f_2.json(message)
    }

    fun logxml(message: String) {
        f_2.xml(message)
    }
}
