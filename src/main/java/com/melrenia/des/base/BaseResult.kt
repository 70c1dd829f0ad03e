/*
 * Generic response envelope holding a string status code, a message and a typed payload, together
 * with the status codes that callers compare code against. Codes are strings, so checks must
 * compare string values, for example code == CODE_SUCCESS matches only "1", not the number 1.
 */
package com.melrenia.des.base

import androidx.annotation.Keep

/**
 * 描述:定类 数据返回基础校验数据
 *
 */
@Keep
class BaseResult<T> {

    /**
     * 状态码
     */
    var code: String? = null

    /**
     * 错误信息
     */
    var message: String? = null

    /**
     * 返回内容
     */
    var data: T? = null

    /**
     * Builds the text by plain concatenation, so null fields print as null and the message is
     * wrapped in single quotes, e.g. BaseResult{code=1, message='ok', data=null}.
     */
    override fun toString(): String {
        return "BaseResult{" +
                "code=" + code +
                ", message='" + message + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }

    /**
     * Codes are matched by value, so two constants that share a value cannot be told apart:
     * CODE_MQTT_NOT and CODE_MQTT_REGISTER both hold "2026", and a response carrying it matches
     * both.
     */
    companion object {

        const val CODE_787 = "787"
        /**
         * 数据请求成功
         */
        const val CODE_SUCCESS = "1"

        /**
         * 数据支付成功
         */
        const val CODE_PAY_SUCCESS = "1022"

        const val CODE_UPDATE = "10030"

        const val CODE_UPDATE_NEW = "911"

        /**
         * 数据请求失败
         */
        const val CODE_ERROR = "523"

        /**
         * 未登录
         */
        const val CODE_LOGIN = "900"

        /**
         * token过期
         */
        const val CODE_AUTOKEN = "988"

        const val CODE_LOGIN_AGAINT = "32034"

        /**
         * 重复登录
         */
        const val CODE_LOGIN_ALREADY = "904"

        /**
         * 拉黑
         */
        const val CODE_BLACK = "906"

        /**
         * mqtt失败
         */
        const val CODE_MQTT_RECONNECT = "909"

        /**
         * mqtt未注册
         */
        const val CODE_MQTT_NOT = "2026"

        /**
         * mqtt注册token
         */
        const val CODE_MQTT_REGISTER = "2026"

        /**
         * no data
         */
        const val CODE_EMPTY = "467"

        /**
         * 数据请求失败
         */
        const val CODE_FAILURE = "-1"

        const val CODE_ONLY_LIVE = "2034"

        const val CODE_WORD_SENITIVE = "1029"

        const val CODE_WORD_SENITIVE2 = "1045"

        // create video order fail
        const val CODE_ORDER_NOT = "2003"

        // already operate
        const val CODE_SENT_ALREADY = "1016"

        // 顯示公用提示信息
        const val CODE_TOAST = "1039"

        // already get award
        const val CODE_AWARD_STOP = "20983"
    }
}
