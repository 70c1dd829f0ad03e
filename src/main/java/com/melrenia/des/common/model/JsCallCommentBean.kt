/*
 * Carries the settings for a comment input screen as a Parcelable so it can pass between Android
 * components. writeToParcel writes the constructor properties in declaration order, with each
 * nullable Int written as a presence flag and then its value if present. Creator.createFromParcel
 * reads them back by position into the constructor, so the write order, the read order and the
 * constructor parameter order must match exactly. Properties declared in the class body are not
 * written and come back null after a round trip.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

data class JsCallCommentBean(
    var path: String? = null,
    var action: String? = null,

    var title: String? = null,
    var placeholder: String? = null,
    var answer: String? = null,
    var textCount: Int? = null,
    var pictureCount: Int? = null,
    var anonymity: Int? = null,
    var clear: Int? = null,

    var message: String? = null,
    var anonymityTitle: String? = null,
    var defaultContent: String? = null,
    var defaultPicture: String? = null,
    var defaultAnonymity: String? = null,
    var quote: String? = null,
    var defaultPublic: String? = null,
    var usePublic: String? = null,
    var publicLabel: String? = null
) : Parcelable {
    /**
     * These body properties are outside the data class constructor, so equals, hashCode, copy and
     * toString ignore them, and writeToParcel does not save them.
     */
    var isNight: Boolean? = null
    var themeColor: String? = null
    var themeType: String? = null
    var textCountOverTip: String? = null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(action)

        out.writeString(title)
        out.writeString(placeholder)
        out.writeString(answer)
        // Nullable ints are written as a presence flag followed by the value
        val textCount = textCount
        // The local copy above lets the mutable property be smart cast to Int here; for example
        // textCount = 5 writes 1 then 5, while null writes a single 0.
        if (textCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(textCount)
        }
        val pictureCount = pictureCount
        if (pictureCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pictureCount)
        }
        val anonymity = anonymity
        if (anonymity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(anonymity)
        }
        val clear = clear
        if (clear == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(clear)
        }

        out.writeString(message)
        out.writeString(anonymityTitle)
        out.writeString(defaultContent)
        out.writeString(defaultPicture)
        out.writeString(defaultAnonymity)
        out.writeString(quote)
        out.writeString(defaultPublic)
        out.writeString(usePublic)
        out.writeString(publicLabel)
    }

    class Creator : Parcelable.Creator<JsCallCommentBean> {
        override fun createFromParcel(parcel: Parcel): JsCallCommentBean {
            // Arguments are evaluated left to right in write order; for each Int the flag is read
            // first and the value only when the flag is nonzero, which keeps the parcel position
            // aligned with writeToParcel.
            return JsCallCommentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JsCallCommentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsCallCommentBean> = Creator()
    }
}
