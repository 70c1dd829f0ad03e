package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HomeTabListBean {
    var isRecom: Boolean = false
    var type: String? = null
    var ordinal: String? = null
    var primaryTagIds: String? = null
    var secondaryTagIds: String? = null
    var name: String? = null

    @Id
    var boxId: Long? = null
}
