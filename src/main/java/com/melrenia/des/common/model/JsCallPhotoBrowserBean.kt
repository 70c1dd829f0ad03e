/*
 * Holds a start index, 0 by default, and optional photo and message lists.
 */
package com.melrenia.des.common.model

data class JsCallPhotoBrowserBean(
    var index: Int = 0,
    var photoList: MutableList<String>? = null,
    var msgList: MutableList<MsgInfoBean>? = null
)
