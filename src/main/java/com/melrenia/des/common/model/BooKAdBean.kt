package com.melrenia.des.common.model

/**
 * 开屏广告
 */
class BooKAdBean {
    var versionCode: String? = null

    var needUpdate: Boolean? = null

    var adList: List<AdBean>? = null
}
