/*
 * Holds an image-list item for a multi-type adapter; every instance reports view type -255.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class PicBean(var index: Int? = 0) : MultiItemEntity {
    override val itemType: Int
        get() = -255
    var url: String? = null
    var progress = 0
    var isAdd = false
}
