/*
 * A selectable list entry with a name and a code.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class LineFactoryBean : MultiItemEntity {
    var name: String? = null
    var code: String = "1"
    var isSelect = false

    /**
     * -0xff is -255, so every instance reports the same view type.
     */
    override val itemType: Int get() {
        return -0xff
    }
}
