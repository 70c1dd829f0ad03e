/*
 * Holds popup data as plain mutable fields. Every field is nullable and starts null, and startTime
 * and endTime stay unparsed strings.
 */
package com.melrenia.des.common.model

class PopBean() {
    var id: String? = null
    var name: String? = null
    var content: String? = null
    var imgUrl: String? = null

    var popUrl: String? = null
    var linkUrl: String? = null
    var displayType: Int? = null
    var startTime: String? = null
    var endTime: String? = null
    var useChannels: String? = null
    var businessInfoVos: List<BusinessInfoVo>? = null
}
