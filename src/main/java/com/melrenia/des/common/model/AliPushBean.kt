package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 推送消息; wwyy carries the message JSON (a MsgInfoBean).
 */
@Entity
class AliPushBean {
    @Id
    var boxId: Long? = null

    var _ALIYUN_NOTIFICATION_ID_: String? = null

    var wwyy: String? = null

    var url: String? = null

    var sourceString: String? = null
}
