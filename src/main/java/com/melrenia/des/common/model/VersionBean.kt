/*
 * Carries upgrade notes as a list item whose view type is always -255.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 版本信息
 */
class VersionBean : MultiItemEntity {
    var desc: String? = null                  //升级说明
    override val itemType: Int
        get() = -0xff
}
