package com.melrenia.des.common.model

class QaSettingBean {
    var msgNotify: Boolean? = null
}
