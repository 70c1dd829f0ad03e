package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 桌面小组件展示的当前冥想
 */
@Entity
class MediWidgetBoxBean {
    @Id
    var boxId: Long? = null

    var parentBusinessType: Int? = null
    var parentMeditationId: Long? = null
    var periodId: Long? = null
    var coverPicture: String? = null
    var meditationName: String? = null
    var title: String? = null
    var meditationId: Long? = null
    var userkey: String? = null
}
