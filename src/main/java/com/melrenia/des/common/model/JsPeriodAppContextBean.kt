/*
 * Four nullable Int fields, each of which stays null until assigned.
 */
package com.melrenia.des.common.model

/**
 * app返回的键值对上下文数据
 */
class JsPeriodAppContextBean {

    var status: Int? = null

    var PLAY_STATUS: Int? = null

    var OPEN_TYPE: Int? = null

    var APP_OPEN_TYPE: Int? = null
}
