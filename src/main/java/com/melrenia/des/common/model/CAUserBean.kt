package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CAUserBean {
    @Id
    var boxId: Long? = null

    var mobile: String? = null

    var open: Boolean? = null
}
