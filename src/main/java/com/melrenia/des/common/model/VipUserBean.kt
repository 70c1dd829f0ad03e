package com.melrenia.des.common.model

class VipUserBean {
    var status: String? = null
    var haveScheduling: Boolean? = null
}
