/*
 * Carries a video title and id as a Parcelable; writeToParcel writes a leading int 1 before the
 * two strings, and Creator reads and discards that int before reading the strings in the same
 * order.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

class JsCallOpenVideoBean : Parcelable {
    var title: String? = null
    var videoId: String? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeString(title)
        out.writeString(videoId)
    }

    class Creator : Parcelable.Creator<JsCallOpenVideoBean> {
        override fun createFromParcel(parcel: Parcel): JsCallOpenVideoBean {
            // This read only moves past the leading int; its value is never checked.
            parcel.readInt()
            return JsCallOpenVideoBean().apply {
                title = parcel.readString()
                videoId = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<JsCallOpenVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsCallOpenVideoBean> = Creator()
    }
}
