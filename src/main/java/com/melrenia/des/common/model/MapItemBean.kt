package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 地图导航选项
 */
class MapItemBean : MultiItemEntity {
    var mapName: String? = null

    var tips: String? = null

    override val itemType: Int get() {
        return -255
    }
}
