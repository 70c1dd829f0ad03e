package com.melrenia.des.utils

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.BasePagerAdapter

/**
 * A list adapter whose every item is inflated from layout and bound by bind(holder, item, itemView).
 * Items must be T; the adapter does not check.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createAdapter(layout: Int, bind: (BaseViewHolder, T, View) -> Unit): BaseAdapter {
    return BaseAdapter(layout) { holder, item, itemView, _, _ -> bind(holder, item as T, itemView) }
}

@JvmName("createAdapterHolderItem")
fun <T> createAdapter(layout: Int, bind: (BaseViewHolder, T) -> Unit): BaseAdapter {
    return createAdapter<T>(layout) { holder, item, _ -> bind(holder, item) }
}

/**
 * Like [createAdapter], but bind also gets the position and the payloads of a partial update (empty
 * for a full bind), so it can redraw only what changed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createAdapterWithPayload(layout: Int, bind: (BaseViewHolder, T, View, Int, List<Any>) -> Unit): BaseAdapter {
    return BaseAdapter(layout) { holder, item, itemView, position, payloads ->
        bind(holder, item as T, itemView, position, payloads)
    }
}

/**
 * A pager with one page per list item, each inflated from layout and set up by init(page, position,
 * adapter).
 */
fun createPagerAdapter(list: List<Any>, layout: Int, init: (View, Int, PagerAdapter) -> Unit): BasePagerAdapter {
    return BasePagerAdapter(list, layout, init)
}

@JvmName("createPagerAdapterPagePosition")
fun createPagerAdapter(list: List<Any>, layout: Int, init: (View, Int) -> Unit): BasePagerAdapter {
    return BasePagerAdapter(list, layout) { view, position, _ -> init(view, position) }
}
