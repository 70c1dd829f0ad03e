package com.melrenia.des.common.model

/** 完课要求中的订阅公账号详情 */
data class FinishPublicConfig (
    var KJXL_QINZIKE_codeUrl: String? = null,
    var KJXL_ZAODU_codeUrl: String? = null,
    var field: String? = null,
    var havePlayback: String? = null,
    var name: String? = null,
    var playbackType: String? = null,
    var subscribeConfigId: String? = null,
    var varue: String? = null,
)
