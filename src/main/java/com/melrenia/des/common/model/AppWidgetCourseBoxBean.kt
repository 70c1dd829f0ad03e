/*
 * Defines an ObjectBox entity for course box data, keyed by boxId.
 */
package com.melrenia.des.common.model

import android.graphics.Bitmap

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class AppWidgetCourseBoxBean {
    @Id
    var boxId: Long? = null

    // 课包名称
    var name: String? = null

    // 课包图片
    var bannerPicture: String? = null

    var businessType: String? = null
    var requiredPeriodNum: String? = null
    var finishNum: String? = null

    var listView: String? = null

    var channelId: String? = null

    var courseId: String? = null

    /**
     * Marked transient so ObjectBox does not persist the Bitmap, which is null after loading from
     * the box.
     */
    @Transient
    var bitmap: Bitmap? = null
}
