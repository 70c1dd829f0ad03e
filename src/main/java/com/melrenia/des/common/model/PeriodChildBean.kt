/*
 * Gives a persisted record linked to one PeriodBean through an ObjectBox to-one relation, and
 * makes it Parcelable. The relation reads its target through __boxStore, so boxPeriod resolves
 * only after the entity has been put into or loaded from a BoxStore.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

import org.litepal.annotation.Column

import com.google.gson.annotations.Expose

/**
 * 冥想
 */
@Entity
class PeriodChildBean() : PeriodBaseBean(), Parcelable {
    // ObjectBox 关联使用
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * 冥想名称
     */
    var meditationName: String? = null

    /**
     * 冥想类型
     */
    var meditationType: Int? = null

    /**
     * 内容类型
     */
    var contentType: Int? = null

    var isBgm: Int? = null

    /**
     * Left out of LitePal columns, and skipped by Gson in both directions when Gson is built to
     * honour Expose annotations.
     */
    @Column(ignore = true)
    @Expose(serialize = false, deserialize = false)
    var boxPeriod: ToOne<PeriodBean>? = ToOne(this, PeriodChildBean_.boxPeriod)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1. createFromParcel reads that int back and returns a new bean, so every
     * field keeps its default after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PeriodChildBean> {
        override fun createFromParcel(parcel: Parcel): PeriodChildBean {
            parcel.readInt()
            return PeriodChildBean()
        }

        override fun newArray(size: Int): Array<PeriodChildBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodChildBean> = Creator()
    }
}
