package com.melrenia.des.common.model

/**
 * code and msg say how the uuid was obtained.
 */
class UUIDBean {
    var uuid: String? = null

    var code: String? = null

    var msg: String? = null

    var isNewUser: Boolean = false
}
