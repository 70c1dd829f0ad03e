/*
 * Holds one message entry for a multi-type list. Its view type reads adapterType, which defaults
 * to 50 and can be changed on each item.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class WordListBean : MultiItemEntity, Serializable {
    override val itemType: Int
        get() = adapterType
    var id: Int? = null
    var userKey: String? = null
    var message: String? = null
    var agreetName: String? = null
    var isSelect = false
    var special: Int? = null
    var agreetBean: AgreetBean? = null
    var adapterType: Int = 50
}
