package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Observer

/**
 * 背景音. The transient fields hold list state only; they are neither stored nor serialized.
 */
@Entity
class BgmBean : MultiItemEntity {
    @Id
    var boxId: Long? = null

    var contentType: Int? = null
    var coverPicture: String? = null
    var createTime: String? = null
    var duration: Int? = null
    var listView: String? = null
    var bgmId: Long? = null
    var isBgm: Int? = null
    var materialId: Long? = null
    var mediaType: Int? = null
    var meditationId: Int? = null
    var operatorId: Int? = null
    var operatorName: String? = null
    var ordinal: Int? = null
    var parentId: Int? = null
    var playNum: Int? = null
    var status: Int? = null
    var statusTime: String? = null
    var templateMesNotify: Int? = null
    var title: String? = null

    // MarketConfigBean as JSON text
    var marketConfig: String? = null

    var background: String? = null
    var squarePicture: String? = null
    var primaryTagName: String? = null
    var primaryTagId: String? = null

    @Transient
    var isPlaying: Boolean = false

    @Transient
    var progress: Float = 0f

    @Transient
    var isDownLoad: Boolean = false

    @Transient
    var isSelect: Boolean = false

    @Transient
    var isToDownLoad: Boolean = false

    @Transient
    var observer: Observer? = null

    /** The music lists hold background tracks alongside periods; all of one view type. */
    override val itemType: Int get() = 0
}
