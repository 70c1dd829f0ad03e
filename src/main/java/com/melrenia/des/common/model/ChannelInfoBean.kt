package com.melrenia.des.common.model

class ChannelInfoBean {
    var qrcodeUrl: String? = null

    var linkQrcodeUrl: String? = null

    var subCourse: ChannelInfoBean? = null
}
