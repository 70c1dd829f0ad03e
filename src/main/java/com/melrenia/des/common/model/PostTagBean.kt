/*
 * Holds a record stored both through LitePalSupport and as an ObjectBox entity, shown in a
 * multi-type adapter and passed through Parcels. The id and boxId fields are kept separately, and
 * parcelling carries none of the fields.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import io.objectbox.annotation.Entity

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

@Entity
class PostTagBean() : LitePalSupport(), MultiItemEntity, Parcelable {
    /**
     * Returns the same constant as PicBean's itemType.
     */
    override val itemType: Int
        get() = -255

    var id: Long? = null
    var boxId: Long? = null

    var title: String? = null
    var placeholder: String? = null

    var detail: String? = null
    var updateTime: Long? = null
    var content: String? = null
    var secondaryTagIds: List<String>? = null

    /**
     * Lets the LitePal column for topicId hold null.
     */
    @Column(nullable = true)
    var topicId: Int? = null

    //计数
    var textCount: Int? = null

    var pictures: String? = null
    /**
     * Kept beside the pictures string; nothing in this class keeps the two in step.
     */
    var pictureList: List<String>? = null
    var daid: Long? = null
    var type: Int? = null
    var questionId: String? = null

    var parentId: String? = null
    var answerId: String? = null
    var isQuestion = false

    var userkey: String? = null

    //保存类型
    var saveType: Int? = null

    //默认0
    var classify: String = "0"

    var action: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1. The Creator reads that int and returns a new PostTagBean, so after
     * unparcelling classify is "0", isQuestion is false and every other field is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PostTagBean> {
        override fun createFromParcel(parcel: Parcel): PostTagBean {
            parcel.readInt()
            return PostTagBean()
        }

        override fun newArray(size: Int): Array<PostTagBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTagBean> = Creator()
    }


}
