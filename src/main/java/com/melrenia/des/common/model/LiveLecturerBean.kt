/*
 * Describes one lecturer in a live session, with identity fields as nullable strings and media and
 * display state as booleans, and makes it Parcelable for passing between Android components. By
 * default video and audio start muted and the other flags start off. A Parcel stores the booleans
 * as the ints 1 and 0, and the Parcel constructor turns them back into booleans.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveLecturerBean(
        var lecturerId: String? = null,
        var lecturerName: String? = null,
        var lecturerAvatar: String? = null,
        var lecturerType: String? = null,// 讲师类型
        var userKey: String? = null,
        var isMuteVideo: Boolean = true,// 是否禁用视频
        var isMuteAudio: Boolean = true,// 是否禁音
        var isPreView: Boolean = false,// 是否是预览
        var isOnline: Boolean = false,// 是否在线
        var isSigle: Boolean = false,// 是否是单显窗口
        var isAudioOnly: Boolean = false,// 是否是音频讲师
        var lecturerTypeCopy: String? = null
) : Parcelable {
    /**
     * Reads five strings, then six ints, then one string, in the same order writeToParcel writes
     * them. Any nonzero int reads as true, so a written 1 for isMuteVideo comes back as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lecturerId)
        parcel.writeString(lecturerName)
        parcel.writeString(lecturerAvatar)
        parcel.writeString(lecturerType)
        parcel.writeString(userKey)
        // Encodes each flag as 1 or 0, in constructor order. For example, isOnline=false writes 0,
        // which reads back as false.
        parcel.writeInt(if (isMuteVideo) 1 else 0)
        parcel.writeInt(if (isMuteAudio) 1 else 0)
        parcel.writeInt(if (isPreView) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(if (isSigle) 1 else 0)
        parcel.writeInt(if (isAudioOnly) 1 else 0)
        // lecturerTypeCopy is written after the ints, so it must also stay the last value read in
        // the Parcel constructor.
        parcel.writeString(lecturerTypeCopy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable mechanism finds this factory through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LiveLecturerBean> {
        override fun createFromParcel(parcel: Parcel): LiveLecturerBean {
            return LiveLecturerBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveLecturerBean?> {
            return arrayOfNulls(size)
        }
    }
}
