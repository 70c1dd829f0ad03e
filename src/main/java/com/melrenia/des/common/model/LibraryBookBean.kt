package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LibraryBookBean {
    @Id
    var boxId: Long? = null

    var courseId: String? = null
    var periodId: Long? = null
    var name: String? = null
    var coverPicture: String? = null
    var userkey: String? = null
}
