package com.melrenia.des.common.model

/**
 * 微信回调结果
 */
class WechatResp {
    // 登录
    var code: String? = null
    var state: String? = null
    var url: String? = null
    var errCode: Int? = null

    // 订阅消息
    var reserved: String? = null
    var templateId: String? = null
    var openId: String? = null
    var scene: String? = null
}
