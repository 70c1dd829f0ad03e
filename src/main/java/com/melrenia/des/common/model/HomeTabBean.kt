/*
 * Tab entry stored with ObjectBox that also serves as a multi-type adapter item; persisted fields
 * describe the tab, while transient fields hold its runtime views, drawable and fragment.
 */
package com.melrenia.des.common.model

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HomeTabBean : MultiItemEntity {

    @Id
    var boxId: Long? = null

    /**
     * Transient so the stored entity skips UI objects that cannot be persisted.
     */
    @Transient
    var apngDrawable: APNGDrawable? = null

    @Transient
    var imgView: ImageView? = null

    @Transient
    var unReadView: TextView? = null

    @Transient
    var fragment: Fragment? = null

    var index = 0

    /**id*/
    var id: String? = null

    /**名称*/
    var name: String? = null

    /**log_id*/
    var log_id: String? = null

    /**是否是推荐模块*/
    var isRecom = false

    /**跳转地址*/
    var link: String? = null

    /**背景色*/
    var color: Int? = null

    /**图片资源*/
    var resImg: Int? = null

    /**未读数量*/
    var unReadCount: String? = null

    /**
     * Every instance reports type -255, so an adapter maps all tabs to one layout.
     */
    override val itemType: Int get() = -255

}
