package com.melrenia.des.common.model

class LastWorkStateBean {
    var listUserId: MutableList<String>? = null

    var lastSaveTime: Long? = null

    var lastState: String? = null
}
