package com.melrenia.des.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * 课程详情. boxId is assigned by the app (from detailid), not by the store.
 */
@Entity
class CourseDetailBean {
    // ObjectBox 关联使用
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    var detailid: String? = null
    var bannerPicture: String? = null
    var businessType: Int? = null
    var buyed: Boolean? = null
    var courseTeacher: String? = null
    var courseType: String? = null
    var courseUpdateTimeText: String? = null
    var dailyId: String? = null
    var free: Boolean? = null
    var canDownload: Int? = null
    var listView: String? = null
    var name: String? = null
    var packageId: String? = null
    var periodNum: Int? = null
    var trainStageId: String? = null
    var shareDesc: String? = null
    var sharePicture: String? = null
    var shareTitle: String? = null
    var shelfPicture: String? = null
    var totalPlayNum: Int? = null
    var author: String? = null
    var finishNum: String? = null
    var expireTime: String? = null
    var createTime: String? = null
    var enableClassEntrance: String? = null
    var sceneCode: String? = null
    var isStart: Boolean = false

    @Id(assignable = true)
    var boxId: Long? = null

    var listUser: List<String>? = null

    var boxPeriods: ToMany<PeriodBean>? = ToMany(this, CourseDetailBean_.boxPeriods)
}
