package com.melrenia.des.common.model

/**
 * 下载与播放状态, posted to observers. unionid is whatever the download was started for.
 */
class VoiceStateBean {
    var unionid: Any? = null

    // 下载
    var downloadId: Long? = null
    var downUrl: String? = null
    var downStatus: Int? = null
    var downMediaType: String? = null
    var totalLength: Long? = null
    var currentOffset: Long? = null
    var lastModifideTimeStamp: Long? = null
    var percent: Int? = null
    var locatUri: String? = null
    var filePath: String? = null
    var canReDown: Boolean = false
    var reason: String? = null
    var toast: String? = null

    // 播放
    var isBgm: Boolean = false
    var periodBean: PeriodMeditionBean? = null
    var isPlaying: Boolean? = null
    var playtime: Long? = null
    var duration: Long? = null
    var playStatePlaying: Int? = null
}
