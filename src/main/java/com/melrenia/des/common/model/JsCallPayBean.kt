/*
 * Groups the optional values of one payment order; a data class, so it gets value-based equals and
 * copy.
 */
package com.melrenia.des.common.model

data class JsCallPayBean(
    var mchPayApp: MchPayApp? = null,
    var orderId: String? = null,
    var orderNo: String? = null,
    var orderPayInfoId: String? = null,
    var tradeType: String? = null,
    var result: String? = null,
    var price: String? = null
)
