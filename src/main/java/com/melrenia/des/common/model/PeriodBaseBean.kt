/*
 * Describes one course period for lists, playback and downloads. Gson maps it from JSON, LitePal
 * stores it as a table row, and a multi-type adapter can show it as an item. @Column(ignore =
 * true) keeps a field out of the LitePal table. Kotlin @Transient makes the backing field
 * transient, and Gson skips transient fields by default. Fields with both markers, such as
 * playback and download progress, exist only in memory.
 */
package com.melrenia.des.common.model

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Observer
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

open class PeriodBaseBean : LitePalSupport(), MultiItemEntity {

    var stageId: String? = null

    var packageId: String? = null

    /**
     * Filled from "periodId" or "id" in JSON; if both appear, the last one read wins.
     */
    @SerializedName(value = "periodId", alternate = ["id"])
    var periodId: Long? = null

    var periodDraft: String? = null

    var meditationId: Long? = null
    var parentId: Long? = null

    var taskId: String? = null
    var taskname: String? = null
    var videoId: String? = null
    var needFinish: String? = null
    var fileSize: Long? = null

    var playNum: String? = null
    var title: String? = null
    var catalogTitle: String? = null //目录的小标题
    /**
     * Non-null with a 0 default, so an absent value reads as 0, unlike nullable fields such as
     * fileSize.
     */
    var size: Long = 0
    var duration: Long = 0

    @Transient
    @Column(ignore = true)
    var currentProgress: Long? = null
    var finishNotice: String? = null

    //  能否下载
    var canDownload: Int? = null

    //  是否下载过
    var isDownload: Int? = null

    //  课程从哪来
    var sourceType: String? = null

    var isFree: Int? = null

    var mediaType: Int = 0

    var locked: Boolean? = null

    var showOrdinal: String? = null      //集数、序号

    var showType: Int? = null

    var scheduleday: String? = null

    var scheduleId: String? = null

    var filePath: String? = null

    var status: Int? = null             //课程状态

    var studyNum: Int? = null

    @Transient
    @Column(ignore = true)
    var downloadID: Long? = null

    /**
     * Not marked ignored or transient, so this flag is stored and serialized along with the rest.
     */
    var isDownByBack: Boolean = false         //是否后台下载中

    var coverPicture: String? = null         //课程封面

    var courseId: String? = null                 //课程id

    var businessType: Int? = null

    var shelfPicture: String? = null   //上架图片

    var courseName: String? = null//课程名

    var ordinal: Int? = null
    var coverURL: String? = null             //封面地址
    var squarePicture: String? = null        //方形图片地址
    var subChapterIds: MutableList<String>? = null

    var userOwn: Boolean? = null
    var totalPlayTime: Long? = null//总时长

    var userdetailid: String? = null
    var lastPlay: Boolean? = null

    var courseType: String? = null
    //播放地址
    var playUrl: String? = null

    @Transient
    @Column(ignore = true)
    var isPlaying: Boolean = false

    @Transient
    var position: Int = 0

    var jumpUrl: String? = null
    var mottoBtnName: String? = null
    var playTime: Long = 0

    var buyed: Boolean? = null
    var courseListView: String? = null

    //主题背景
    var background: String? = null

    var playVo: PeriodVoBean? = null

    var courseTeacher: String? = null
    var parentMeditationName: String? = null
    var appContext: JsPeriodAppContextBean? = null

    var listUser: MutableList<String>? = null

    @Transient
    @Column(ignore = true)
    var observer: Observer? = null


    /**
     * item类型
     */
    override val itemType: Int get() {
        // Every instance returns the constant -255 unless a subclass overrides it, so the adapter
        // gives all plain periods the same view type.
        return -255
    }

    @Transient
    var loadingString: String? = null

    @Transient
    var loadingPerent: String? = null

    /**
     * 文件大小
     */
    @Transient
    var sizeTotal = 0

    @Transient
    var sizeString: String? = null

    @Column(ignore = true)
    @Transient
    var isSelect = false

    //  不使用litepal保存
    @Transient
    @Column(ignore = true)
    var progress: Float = 0f

    //  不使用litepal保存
    @Transient
    @Column(ignore = true)
    var is4GDownLoad: Boolean = false
}
