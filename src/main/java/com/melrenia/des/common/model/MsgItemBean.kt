/*
 * Models one row of a multi-type list for the BaseRecyclerViewAdapterHelper adapter, holding
 * message text, links, timestamps and sender data.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MsgItemBean : MultiItemEntity {

    var id: String? = null

    var routeInfo: ARouterBean? = null

    var title: String? = null

    var description: String? = null

    var picUrl: String? = null

    var url: String? = null

    var status: String? = null

    var senderInfo: String? = null

    var createTime: String? = null

    var type: String? = null

    var updateTime: String? = null

    var msgUserInfoBean: MsgUserInfoBean? = null

    var userKey:String? = null



    /**
     * This is fixed at -255, so every instance uses one view type.
     */
    override val itemType: Int
        get() = -255
}
