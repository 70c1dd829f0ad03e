/*
 * Maps a teacher's JSON "status" field onto workStatus through Gson.
 */
package com.melrenia.des.common.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 老师状态
 */
class TeacherStatusBean {

    @JsonKey("status")
    var workStatus: String? = null
}
