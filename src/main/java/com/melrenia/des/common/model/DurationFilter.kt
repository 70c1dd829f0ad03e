package com.melrenia.des.common.model

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * Rejects videos longer than maxDuration milliseconds.
 */
class DurationFilter(var maxDuration: Long) : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (needFiltering(context, item) && (item?.duration ?: 0) > maxDuration) {
            return IncapableCause(0, "仅支持${maxDuration / 1000}秒以内的视频")
        }
        return null
    }

    override fun constraintTypes(): MutableSet<MimeType> {
        return mutableSetOf(MimeType.MP4)
    }
}
