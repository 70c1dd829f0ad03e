package com.melrenia.des.utils

import com.melrenia.des.common.http.ApiH5
import f2.a_2
import f2.f_2
import f2.h_2

/**
 *[日志工具类]
 */
object LogUtils {
    /**
     * 初始化
     */
    fun init() {
        val show = ApiH5.isDebug()
        val formatStrategy: h_2 = h_2.j()
            .d(show)
            .b(10)
            .c(0)
            .e("rentTag")
            .a()

        // isLoggable ignores priority and tag, so the debug flag alone turns every level on or
        // off.
        f_2.a(object : a_2(formatStrategy) {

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
        // Message comes before tag here, the reverse of this method's parameters.
        f_2.b(getEmpty(message), tag)
    }

    fun logd(message: String) {
        f_2.b(message)
    }

    fun loge(throwable: Throwable, message: String, vararg args: Any?) {
        f_2.d(throwable, message, *args)
    }

    fun loge(message: String, vararg args: Any?) {
        f_2.c(message, *args)
    }

    fun logi(message: String, vararg args: Any?) {
        f_2.e(message, *args)
    }

    fun logv(message: String, vararg args: Any?) {
        f_2.g(message, *args)
    }

    fun logw(message: String, vararg args: Any?) {
        f_2.h(message, *args)
    }

    fun logwtf(message: String, vararg args: Any?) {
        f_2.i(message, *args)
    }

    fun logjson(message: String) {
        f_2.f(message)
    }

    fun logxml(message: String) {
        f_2.j(message)
    }
}
