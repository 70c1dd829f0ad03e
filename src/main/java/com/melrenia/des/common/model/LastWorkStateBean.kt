package com.melrenia.des.common.model

class LastWorkStateBean {
    var lastState: String? = null

    var lastSaveTime: Long? = null

    var listUserId: ArrayList<String>? = null
}
