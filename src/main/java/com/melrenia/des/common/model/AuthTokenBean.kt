package com.melrenia.des.common.model

class AuthTokenBean {
    var authToken: String? = null
}
