/*
 * Holds one live-session interaction record as a set of nullable strings, so it can be passed
 * between Android components in a Parcel and shown as an entry in a multi-type list. The Parcel
 * constructor, used by CREATOR, reads back the twelve strings in exactly the order writeToParcel
 * writes them.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class LiveInteractionBean(
        var avatar: String? = null,
        var channelId: String? = null,
        var createTime: String? = null,
        var id: String? = null,
        var liveConfigId: String? = null,
        var nickName: String? = null,
        var ordinal: String? = null,// 序列
        var status: String? = null,//  举手状态
        var userKey: String? = null,
        var interactType: String? = null,// 类型
        var isMarked: String? = null,//  是否标记
        var applyOrder: String? = null
) : MultiItemEntity, Parcelable {

    /**
     * Fields are read by position only, so this order must match writeToParcel; if the two differ,
     * values land in the wrong properties and no error is raised. A null written for a field comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * If you add a property, write it at the same position as it is read in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(channelId)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(liveConfigId)
        parcel.writeString(nickName)
        parcel.writeString(ordinal)
        parcel.writeString(status)
        parcel.writeString(userKey)
        parcel.writeString(interactType)
        parcel.writeString(isMarked)
        parcel.writeString(applyOrder)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR to rebuild parcelled objects, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<LiveInteractionBean> {
        override fun createFromParcel(parcel: Parcel): LiveInteractionBean {
            return LiveInteractionBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveInteractionBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every instance reports the fixed item type -255, so all interaction records fall into a
     * single item type.
     */
    override val itemType: Int get() = -255
}
