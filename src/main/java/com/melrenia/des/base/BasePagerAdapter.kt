/*
 * Backs a ViewPager with one inflated layout per list entry. Each page is inflated into the
 * container, tagged with its index and passed with the adapter to initView, then added to the
 * container, and destroyItem removes it again.
 */
package com.melrenia.des.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class BasePagerAdapter(
    private val list: List<Any>,
    private val resLayout: Int,
    private val initView: (View, Int, PagerAdapter) -> Unit
) : PagerAdapter() {

    private var currentView: View? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(resLayout, container, false)
        view.tag = position
        initView(view, position, this)
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Keeps the current primary page; the cast assumes the page object is the View returned by
        // instantiateItem, otherwise it throws.
        currentView = `object` as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = list.size

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page
        // instead of keeping the existing views.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
