package com.melrenia.des.common.model

class LiveinfoBean {
    // 0 未开播, 1 2 直播中, 3 已结束
    var showStatus: Int? = null

    var liveRecordType: String? = null
}
