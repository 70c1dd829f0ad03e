/*
 * Holds the parameters of a play request as a Parcelable so it can be passed between Android
 * components. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or every later field is misread. A nullable number is written as a 0/1 presence flag,
 * followed by the value only when present. Booleans are written as ints. courseDetailBean and
 * periodBean are declared in the class body, so they are never parcelled and take no part in
 * equals, hashCode, copy or toString.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

data class JsCallPlayBean(
    var courseId: String? = null,
    var courseType: String? = null,
    var packageId: String? = null,
    var periodId: Long? = null,
    var commentId: String? = null,
    var noteId: String? = null,
    var commentType: String? = null,
    var status: Int? = null,
    var type: String? = null,
    var dailyId: String? = null,
    var isCheckLoad: Boolean = false,
    var isVideo: Boolean = false,
    var isByBuy: Boolean = false,
    var isNewOne: Boolean = false,
    var retry: Int = 1,
    var taskId: String? = null,
    var stageId: String? = null,
    var businessType: Int? = null,
    var jumpUrl: String? = null,
) : Parcelable {
    /**
     * Reads in the same sequence writeToParcel writes. For example, a null periodId was written as
     * a single 0, so the flag reads 0, no long is consumed, and the next readString lands on
     * commentId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(courseType)
        parcel.writeString(packageId)
        // The presence flag must come before the value, because the reader checks the flag to
        // decide whether a long follows.
        if (periodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            periodId?.also { parcel.writeLong(it) }
        }
        parcel.writeString(commentId)
        parcel.writeString(noteId)
        parcel.writeString(commentType)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status?.also { parcel.writeInt(it) }
        }
        parcel.writeString(type)
        parcel.writeString(dailyId)
        parcel.writeInt(if (isCheckLoad) 1 else 0)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(if (isByBuy) 1 else 0)
        parcel.writeInt(if (isNewOne) 1 else 0)
        // retry is non-null, so it is written bare with no presence flag.
        parcel.writeInt(retry)
        parcel.writeString(taskId)
        parcel.writeString(stageId)
        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessType?.also { parcel.writeInt(it) }
        }
        parcel.writeString(jumpUrl)
    }
    /**
     * This field is not written to the parcel, so it is null on any instance rebuilt by
     * createFromParcel.
     */
    var courseDetailBean: CourseDetailBean? = null
    var periodBean: PeriodBean? = null

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<JsCallPlayBean> {
        override fun createFromParcel(parcel: Parcel): JsCallPlayBean {
            return JsCallPlayBean(parcel)
        }

        override fun newArray(size: Int): Array<JsCallPlayBean?> {
            return arrayOfNulls(size)
        }
    }
}
