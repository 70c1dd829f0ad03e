/*
 * Holds ad fields in a Serializable data class; each has a default, so AdBean() builds an empty
 * instance, and equals, hashCode and copy cover every field.
 */
package com.melrenia.des.common.model

import java.io.Serializable

data class AdBean(
    var displayTime: String? = null,

    // 到期时间
    var endTime: Long? = null,

    var extra: String? = null,

    // 广告id
    var id: String? = null,

    var materialType: String? = null,

    // 广告地址
    var materialUrl: String? = null,

    // 排序
    var ordinal: String? = null,

    // 起始时间
    var startTime: Long? = null,

    var title: String? = null,

    var filePath: String? = null,
    var showTime: Boolean = false,
    var downId: Long? = null,
) : Serializable
