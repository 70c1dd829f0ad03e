/*
 * Supplies the API and H5 base addresses and a debug switch, each read from spf once on first
 * access and then cached for the life of the process, plus document suffixes chosen by app type;
 * getHostH5, getBaseUrl and HOST_H5 all return hostH5.
 */
package com.melrenia.des.common.http

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.spf

/**
 * 配置接口和H5的地址
 */
object ApiH5 {
    /**
     * Read only once, so a later change to spf_api or to defaultHost is not seen until the process
     * restarts.
     */
    private val hostLazy = lazy {
        spf.getString("spf_api", defaultHost) ?: defaultHost
    }
    val host: String
        get() = hostLazy.value

    private val hostH5Lazy = lazy {
        spf.getString("spf_api_h5", defaultHostH5) ?: defaultHostH5
    }
    val hostH5: String
        get() = hostH5Lazy.value

    /** Other forms of hostH5: the H5 pages' base address. */
    @JvmName("hostH5Of")
    fun getHostH5(): String = hostH5
    fun getBaseUrl(): String = hostH5
    val HOST_H5: String
        get() = hostH5

    /**
     * JvmName is needed because this function and the isDebug property getter would both compile
     * to isDebug(); getHostH5 has the same clash.
     */
    @JvmName("isDebugOf")
    fun isDebug(): Boolean = isDebug

    private val debugLazy = lazy {
        spf.getBoolean("spf_DEBUG", false)
    }
    val isDebug: Boolean
        get() = debugLazy.value


    /**
     * 默认的接口地址
     */
    var defaultHost = "https://api.app.example/"

    var defaultHostH5 = "https://h5.app.example/"


    /**
     * H5的后缀
     */
    val privacyPolicySuffix = when (ARouterUtil.getAppType()) {
        1 -> "?#/document?type=3&businessType=7" //隐私政策
        2 -> "?#/document?type=3&businessType=9" //隐私政策
        // Type 3 alone returns a page path ahead of the fragment; the other types return only a
        // query and fragment.
        3 -> "meditation/index.html?#/privacyPolicy"
        4 -> {
            "?#/document?type=6&businessType=32" //隐私政策
        }

        5 -> {
            "?#/document?type=3&businessType=32" //隐私政策
        }

        else -> "?#/document?type=2&businessType=7" //隐私政策
    }
    val userAgreementSuffix = when (ARouterUtil.getAppType()) {
        2 -> "?#/document?type=2&businessType=9"
        3 -> "meditation/index.html?#/useRule"
        4 -> {
            "?#/document?type=5&businessType=32"
        }

        5 -> {
            "?#/document?type=2&businessType=32"
        }

        else -> "?#/document?type=2&businessType=7"
    }

    val qnaSuffix = "?#/qna"
    val searchSuffix = "?#/search"


}
