package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PostDiaryBean {
    @Id
    var boxId: Long? = null

    var detail: String? = null
    var classify: String? = null
    var type: String? = null
    var pictures: String? = null
    var moodTag: String? = null
    var logo: String? = null
    var name: String? = null
    var placeholder: String? = null
}
