package com.melrenia.des.common.model

/**
 * 分享参数. style picks the share kind: "image", "miniProgram", or a web page otherwise.
 */
class JsCallShareBean {
    var style: String? = null

    var title: String? = null
    var desc: String? = null
    var link: String? = null
    var imgUrl: String? = null
    var hdImageUrl: String? = null

    // 本地图标资源
    var shareIcon: Int? = null

    // 图片地址 (分享图片时)
    var url: String? = null

    // "1" 好友, "2" 朋友圈
    var type: String? = null

    // 分享渠道
    var actionType: List<Int>? = null

    // 小程序
    var userName: String? = null
    var path: String? = null
    var miniProgramType: String? = null
    var withShareTicket: Boolean? = null
}
