package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HotKeyBean {
    var keyword: String? = null
    var id: String? = null
    var businessType: String? = null
    var theme: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var ordinal: String? = null
    var url: String? = null

    @Id
    var boxId: Long? = null
}
