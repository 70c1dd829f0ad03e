package com.melrenia.des.common.model

class VoiceSuccessBean {
    var courseDetailBean: CourseDetailBean? = null

    var lastPlay: PeriodBean? = null

    var byBuy: Boolean? = null
}
