package com.melrenia.des.common.model

class ShareInfoBean {
    var shareDomain: String? = null

    var meditationName: String? = null

    var shareTypes: List<Int>? = null
}
