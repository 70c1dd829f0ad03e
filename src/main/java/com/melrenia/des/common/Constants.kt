package com.melrenia.des.common

import android.os.Build
import android.os.Environment

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.NetUtil

import java.io.File

/**
 * dataDir is not lazy. It is built when this object is first touched, so
 * BaseApplication.getInstance() must already return an instance then.
 */
object Constants {
    private val cacheLimit = 100
    private var timeoutMillis = 1000L * 15

    /**
     * Each lazy value reads the app type once, on first access. A later change to the app type is
     * not seen.
     */
    val ticketContent: String by lazy {
        when(ARouterUtil.getAppType()) {
            1, 2 -> "##"
            3 -> "#kjmx#"
            4 -> "#kjqs#"
            else -> "##"
        }
    }

    val ticketEntry: String by lazy {
        when(ARouterUtil.getAppType()) {
            1, 2 -> "\$\$"
            3 -> "\$kjmx\$"
            4 -> "\$kjqs\$"
            else -> "\$\$"
        }
    }

    val appIdWechat: String by lazy {
        when(ARouterUtil.getAppType()) {
            1->"WECHAT_APP_ID_1"
            2->"WECHAT_APP_ID_2"
            3->"WECHAT_APP_ID_3"
            4->"WECHAT_APP_ID_4"
            5->"WECHAT_APP_ID_5"
            else->"UUID_M.txt"
        }
    }

    /**
     * app专属目录名
     */
    private val dataDir = BaseApplication.getInstance().cacheDir.absolutePath + File.separator + "data"

    val zbaseCacheDir = "$dataDir/zbase/Cache"


    private val retryCount = 10

    /**
     * Only Mode_0 can be reassigned from outside this object.
     */
    var Mode_0 = "0"
    var Mode_1 = "1"
        private set
    var Mode_2 = "2"
        private set
    var Mode_3 = "3"
        private set
    //uuid
    val uuidName: String by lazy {
        "UUID_${ARouterUtil.getAppType()}"
    }
    val uuidTxt: String by lazy {
        "${uuidName}.txt"
    }

    /**
     * 获取UUID存放的路径
     */
    private val uuidRelativePath: String by lazy {
        "${Environment.DIRECTORY_DOWNLOADS}${File.separator}${uuidName}${File.separator}"
    }

    /**
     * 根据appType获取oppId
     */
    private val oppId: String by lazy {
        when(ARouterUtil.getAppType()) {
            1->"OPPO_APP_ID_1"
            2->"OPPO_APP_ID_2"
            3->"OPPO_APP_ID_3"
            4->"OPPO_APP_ID_4"
            5->"OPPO_APP_ID_5"
            else->"33"
        }
    }

    /**
     * 根据appType获取渠道号
     */
    val channelId: String by lazy {
        when(ARouterUtil.getAppType()) {
            1->"33"
            2->"34"
            3->"402"
            4->"515"
            5->"531"
            else->"33"
        }
    }
    /**
     * 根据appType获取不同user Agent
     */
    val ua: String by lazy {
        when(ARouterUtil.getAppType()) {
            1->"wzhxlzx"
            2->"wzhxlzxs"
            3->"wwyy_kjmx"
            4->"wwyy_kjqs"
            5->"wwyy_kjqss"
            else->"wzhxlzx"
        }
    }
    /**
     * 拼接用户代理
     */
    val userAgent: String by lazy {
        // For app type 1 this gives " wwyy wzhxlzx/<versionName> NetType/<type> versionCode/<code>
        // ", then the device and the http.agent property.
        val sb =StringBuilder()
        sb.append(" wwyy ")
        sb.append(ua)
        sb.append("/")
        sb.append(ARouterUtil.getVersionName())
        // The network type is captured once, so later network changes do not alter the cached
        // agent string.
        sb.append(" NetType/").append(NetUtil.getNetworkType(BaseApplication.getInstance()))
        sb.append(" versionCode/").append(ARouterUtil.getVersionCode()).append(" ")
        // 品牌与厂商，非空时才拼接
        val brand = Build.BRAND + " "
        val manufacturer = Build.MANUFACTURER
        var device = ""
        if ("".uppercase() != brand.uppercase()) {
            device += brand
        }
        if ("".uppercase() != manufacturer.uppercase()) {
            device += manufacturer
        }
        sb.append(" ").append(device).append(" ")
        // If http.agent is unset, StringBuilder appends the text "null".
        sb.append(" ").append(System.getProperty("http.agent"))
        LogUtils.logd("USER_AGENT MYPUSH  $sb")
        sb.toString()
    }

    /**
     * The two client-type maps differ: app type 1 gives "1" here but "2" in toClientType.
     */
    val mqttClientType: String by lazy {
        when(ARouterUtil.getAppType()) {
            1-> "1"
            2-> "2"
            4-> "5"
            else->"6"
        }
    }
    private val toClientType: String by lazy {
        when(ARouterUtil.getAppType()) {
            1-> "2"
            2-> "1"
            5-> "5"
            else->"6"
        }
    }

    @JvmName("userAgentOf")
    fun getUserAgent(): String = userAgent

    /**
     * RTC 通道：rtcType 是当前选择（即 Mode_0），其余是各家通道的值。
     */
    var rtcType: String
        get() = Mode_0
        set(value) {
            Mode_0 = value
        }
    val agoraType get() = Mode_1
    val aliyunType get() = Mode_2
    val tencentType get() = Mode_3

    /** For callers that reach the object as Constants.instance. */
    val instance get() = this
}
