package com.melrenia.des.common.model

import java.io.Serializable

/**
 * 视频组信息
 */
data class VideoGroupBean(
    var videoGroupId     : Int? = null,
    var title            : String? = null,// 标题
    var size             : Int? = null,// 总数量
    var videos           : List<VideoDetailBean>? = null,
    var selectVideoId    : String? = null,
    var progress         : Long? = 0// 进度
) : Serializable
