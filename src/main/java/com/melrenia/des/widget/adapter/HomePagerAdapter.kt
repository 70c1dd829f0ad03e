/*
 * Serves ViewPager pages from one HomeTabBean list, which supplies each page's fragment, item id
 * and current index. By default only the current fragment is resumed.
 */
package com.melrenia.des.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.toLongOrZero

open class HomePagerAdapter(
    fm: FragmentManager,
    private val mTitles: List<HomeTabBean>,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Returning POSITION_NONE lets a fragment missing from mTitles be removed
     * rather than keeping its page.
     */
    override fun getItemPosition(obj: Any): Int {
        // Returns the first entry whose fragment equals obj, so a fragment still in a reordered
        // list keeps its page at the new index.
        mTitles.forEachIndexed { index, homeTabBean ->
            if (homeTabBean.fragment == obj) return index
        }
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        // Throws if the entry has no fragment.
        return mTitles[position].fragment!!
    }


    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter builds its fragment tag from this id, so entries with equal ids
        // reach the same cached fragment.
        return mTitles[position].id.toLongOrZero()
    }
}
