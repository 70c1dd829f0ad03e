package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CertBean {
    @Id
    var boxId: Long? = null

    var type: String? = null
    var channel: String? = null
    var cert: String? = null
    var oaid: String? = null
    var vaid: String? = null
    var aaid: String? = null

    // 保存时间(毫秒)
    var saveTime: Long? = null
}
