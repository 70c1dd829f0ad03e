/*
 * A FrameLayout that acts as a pager indicator by moving itself sideways: its translationX keeps
 * it centered under the current tab and slides it toward the next tab as the page scrolls. Tab
 * positions arrive through onPositionDataProvide and are kept until they are replaced; until then,
 * or while the list is empty, scroll events are ignored.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicatorListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import net.lucode.hackware.magicindicator.FragmentContainerHelper as PositionDataHelper

class ViewPagerIndicator(context: Context) : FrameLayout(context), PagerIndicatorListener {
    private var mPositionDataList: List<PositionData>? = null
    private val mStartInterpolator: Interpolator = LinearInterpolator()
    private val mEndInterpolator: Interpolator = LinearInterpolator()
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mPositionDataList == null || mPositionDataList!!.isEmpty()) {
            return
        }
        val current = PositionDataHelper.getImitativePositionData(mPositionDataList!!, position)
        val next = PositionDataHelper.getImitativePositionData(mPositionDataList!!, position + 1)
        val currentWidth = current.width()
        val nextWidth = next.width()
        val xOffset = getWidth()
        // For example, a tab with a left edge of 100 and a width of 80, under a 40px view, gives
        // 120, which puts the view's center at the tab's center of 140.
        val currentX = current.mLeft + (currentWidth - xOffset) / 2f
        val nextX = next.mLeft + (nextWidth - xOffset) / 2f
        val leftInterpolate = mStartInterpolator.getInterpolation(positionOffset)
        // With the linear interpolator, an offset of 0.5 places the view halfway between the two
        // tabs.
        translationX = currentX + (nextX - currentX) * leftInterpolate
        invalidate()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositionDataList = dataList
    }
}
