package com.melrenia.des.common.model

import java.io.Serializable

class VideoDetailBean : Serializable {
    var id: String? = null

    var composition: String? = null

    var tagMark: String? = null

    var secondaryTagId: String? = null
}
