package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 本地配置: which guides were shown, and the period played as message background music.
 */
@Entity
class LocalConfigBean {
    var showFirstGuide: Boolean = false

    @Id
    var boxId: Long? = null

    var showPlayGuide: Boolean = false
    var msgBg: Boolean = false
    var msgBgPeriodId: Long? = null
    var showPlayGuideM: Boolean = false
    var showDragToast: Boolean = false
    var showMineGuide: Boolean = false
}
