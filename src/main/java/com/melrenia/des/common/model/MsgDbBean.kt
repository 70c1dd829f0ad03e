package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MsgDbBean {
    @Id
    var boxId: Long? = null

    var msguid: String? = null
    var orderNO: String? = null
    var msgString: String? = null
}
