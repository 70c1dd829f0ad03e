// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, which the Maven registry does not serve (in the 2.x API
// the code uses): an item that names its view type. Kotlin property form, `override val itemType`.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
