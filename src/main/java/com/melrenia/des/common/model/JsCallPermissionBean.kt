/*
 * Holds one permission entry that can be Java-serialized and shown as a list item.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class JsCallPermissionBean : Serializable, MultiItemEntity {

    var permissName: String? = null

    /**
     * Transient, so Java serialization skips this list and it comes back null.
     */
    @Transient
    var permissionName: MutableList<String>? = null

    var type: String? = null

    var action: String? = null

    var isPermission: Int? = 0

    /**
     * Constant, so every entry has the same item type.
     */
    override val itemType: Int
        get() = -0xff
}
