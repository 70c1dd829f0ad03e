package com.melrenia.des.common.model

import entity.ItemEntity

/**
 * 地图导航选项
 */
class MapItemBean : ItemEntity {
    var mapName: String? = null

    var tips: String? = null

    override val itemType: Int get() {
        return -255
    }
}
