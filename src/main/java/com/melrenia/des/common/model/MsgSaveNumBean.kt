package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MsgSaveNumBean {
    @Id
    var boxId: Long? = null

    var id: Long? = null
    var orderNo: String? = null
    var message: Int? = null
}
