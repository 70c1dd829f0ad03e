/*
 * Holds a payment result: a success flag, an extra data string, a string map and the related call
 * beans.
 */
package com.melrenia.des.common.model

/**
 * 支付结果实体
 */
open class JsPayStateBean {
    var isSuccess: Boolean = false
    var exData: String = ""
    var map: Map<String, String>? = null

    var jsCallBean: JsCallBean? = null
    var jsPaypay: JsCallPayBean? = null
}
