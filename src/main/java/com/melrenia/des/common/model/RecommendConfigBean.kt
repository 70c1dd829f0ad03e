/*
 * Holds a plain config holder with four nullable strings, each null until assigned.
 */
package com.melrenia.des.common.model

/**
 * 获取配置信息bean：包括banner、头像
 */
class RecommendConfigBean {
    var bannerPic: String? = null
    var avatar: String? = null
    var module_text: String? = null
    var module_btn: String? = null
}
