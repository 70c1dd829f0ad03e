package com.melrenia.des.common.model

import com.google.gson.annotations.SerializedName

/**
 * 微信支付参数
 */
class MchPayApp {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null

    @SerializedName("package")
    var package_: String? = null

    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
