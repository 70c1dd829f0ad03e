/*
 * Image-picker filter that rejects JPEG and PNG items whose resolved file path is already in the
 * given list, marking them as chosen before.
 */
package com.melrenia.des.common.model

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PathUtils

class PathFilter(var list: List<String>) : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {

        // needFiltering, inherited from Filter, compares the item's type with constraintTypes, so
        // only JPEG and PNG items reach the path check.
        if (needFiltering(context, item)) {
            val path = PathUtils.getPath(context, item?.contentUri)
            // Exact string match; a null path never matches.
            if (list.contains(path)) {
                return IncapableCause(0, "上次已选择")
            }
        }

        return null
    }

    override fun constraintTypes(): MutableSet<MimeType> {
        return mutableSetOf(MimeType.JPEG, MimeType.PNG)
    }

}
