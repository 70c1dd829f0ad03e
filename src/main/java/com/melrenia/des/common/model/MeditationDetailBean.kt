package com.melrenia.des.common.model

class MeditationDetailBean {
    var detailId: Long? = null
    var name: String? = null
    var introduction: String? = null
    var introPicture: String? = null
    var displayType: Int? = null
    var isUserCollect: Int? = null
    var meditationType: Int? = null
    var primaryTagName: String? = null
    var primaryTagId: String? = null
}
