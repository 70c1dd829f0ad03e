package com.melrenia.des.common.uplog

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * 待上传的日志. createTimeText, uploadKey and uploadPage are filled only for the upload JSON and
 * are not stored.
 */
@Entity
class PostLogBean {
    @Id
    var boxId: Long? = null

    var eventKey: String? = null
    var eventName: String? = null
    var property: String? = null
    var page: String? = null

    // 记录时间(毫秒)
    var createTime: Long? = System.currentTimeMillis()

    @Transient
    var createTimeText: String? = null

    @Transient
    var uploadKey: String? = null

    @Transient
    var uploadPage: String? = null
}
