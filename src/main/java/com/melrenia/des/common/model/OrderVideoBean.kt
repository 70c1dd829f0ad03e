package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * Held by OrderInfoBean, so it is Serializable as well.
 */
@Entity
class OrderVideoBean : Serializable {
    @Id
    var boxId: Long? = null

    var orderNo: String? = null
    var orderType: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var teacherId: String? = null
    var teacherName: String? = null
    var tiemNow: String? = null
    var modifyTimes: String? = null
    var orderStatus: String? = null
    var status: String? = null
    var hasNextTime: Boolean? = null
    var nextStartTime: String? = null
    var endTimeLong: Long = 0
    var startTimeLong: Long = 0
    var isCancelAutoLeave: Boolean? = null
    var timeStr: String? = null
    var showLast30s: Int? = null
    var chooseClick: Int? = null
}
