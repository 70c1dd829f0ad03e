package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MineBannerSaveBean {
    var adid: String? = null

    @Id
    var boxId: Long? = null
}
