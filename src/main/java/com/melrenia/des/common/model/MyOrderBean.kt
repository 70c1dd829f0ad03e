/*
 * Bundles a user's order and account counts as text. Count fields default to "0", but isTimeOut
 * and msgUnReadCount default to null.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

/**
 * Data class equality and copy cover all ten properties.
 */
@Keep
data class MyOrderBean(
        var articleCollectNums: String? = "0",
        var courseOrderNums: String? = "0", // 课程订单数量
        var cpOrderNums: String? = "0",
        var qaTotalNums: String? = "0", // 问答数量
        var zixunGroupNums: String? = "0",
        var zixunOrderNums: String? = "0",
        var couponNums: String? = "0",  // 优惠券数量
        var earnings: String? = "0",     // 我的收益
        var isTimeOut:String? = null,     // 是否失效
        var msgUnReadCount:String? = null   // 消息未读数量
)
