/*
 * Rejects JPEG and PNG images above a size limit in megabytes when they are picked through
 * Matisse. filter returns an IncapableCause whose message shows the limit, or null to accept the
 * item.
 */
package com.melrenia.des.common.model

import com.zhihu.matisse.internal.entity.IncapableCause
import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.Item
import com.melrenia.des.utils.toLongOrZero

/**
 * size is the upper limit in megabytes and defaults to 5.
 */
class SizeFilter(var size: Int = 5) : Filter() {
    /**
     * Only these two types are size-checked, and items of any other type are accepted.
     */
    override fun constraintTypes(): Set<MimeType> {
        return setOf(MimeType.JPEG, MimeType.PNG)
    }

    override fun filter(context: Context, item: Item?): IncapableCause? {
        if (needFiltering(context, item)) {
            val fileSize = item?.size.toLongOrZero()
            // Fractional megabytes are kept, so with size 5 any image above 5,242,880 bytes
            // (5 MB) is rejected.
            val sizeInMb = fileSize / 1024.0 / 1024
            return if (sizeInMb > size) {
                IncapableCause(0,"仅支持${size}M以下的图片")
            } else null
        }
        return null
    }

}
