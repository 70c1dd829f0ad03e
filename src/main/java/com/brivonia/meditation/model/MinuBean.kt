/*
 * A list item with the fixed view type -255 and a count that defaults to 30.
 */
package com.brivonia.meditation.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MinuBean : MultiItemEntity {
    var count = 30
    override val itemType: Int
        get() = -255
}
