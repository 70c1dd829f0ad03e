/*
 * Shows a five-page ViewPager introduction with a row of indicator views that you can tap. Swiping
 * and tapping keep the same selection in step: a tap sets currentItem, and onPageSelected updates
 * the selected indicator and the Skip view. Only the last page shows the tvWelcomeFeel button, and
 * Skip is hidden there. Both call finishWelcome, which stores spf_welcome as false, routes with
 * argument 40 and finishes. Views are reached through the nullable binding with ?., so any access
 * before bindView assigns it does nothing.
 */
package com.brivonia.meditation.business.splash

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.brivonia.meditation.ColorRes2
import app.resources.DrawableRes2
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.databinding.ActivityWelcomeMBinding
import com.brivonia.meditation.databinding.ItemPagerWelcomeMBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow

class WelcomeActivity : SampleActivity() {

    /**
     * Stays null until bindView runs.
     */
    var binding: ActivityWelcomeMBinding? = null
    /**
     * Never reassigned here, so getStatusBarColor always returns transparent and isNavBarLight
     * always returns false.
     */
    private var statusBarColor9 = ColorRes2.transparent // 状态栏颜色
    private var immersive = false
    private fun finishWelcome() {
        spf.putBoolean("spf_welcome", false).commit()
        ARouterUtil.toMainActivity(40)

        finish()
    }

    override fun initViewAndData() {
        val list = listOf(
            ImageResIds.pic_welcome_consult_m,
            ImageResIds.pic_welcome_couse_m,
            ImageResIds.pic_welcome_test_m,
            ImageResIds.pic_welcome_quest_m,
            ImageResIds.pic_welcome_end_m
        )
        val indicators = mutableListOf<View>()
        // Builds one indicator per image, with only index 0 selected at first. The index stored in
        // tag is read back in the click listener to choose the page.
        list.forEachIndexed { index, _ ->
            val indicator = ImageView(this)
            indicator.isSelected = index == 0
            indicators.add(indicator)
            indicator.setImageResource(DrawableRes2.selector_welcome_in_m)
            indicator.tag = index
            // Adds 2dp of horizontal padding on each side to space the indicators apart.
            indicator.setPadding(dip(this, 2), 0, dip(this, 2), 0)
            indicator.setOnClickListener { v ->
                //点击指示器，切换到指定页面
                val currentPosition = v.tag as Int
                binding?.viewPager?.currentItem = currentPosition
            }
            binding?.llIndicator?.addView(indicator) // 容器
        }
        val adaper = createPagerAdapter(list, LayoutRes2.item_pager_welcome_m) { view, position, adapter ->
            val welcomeMBinding = ItemPagerWelcomeMBinding.bind(view)
            // With five images the button shows only at position 4. Each page also gets its own
            // click listener that ends the introduction.
            welcomeMBinding.tvWelcomeFeel.viewShow(position == list.size - 1)
            welcomeMBinding.tvWelcomeFeel.toSolidColor(
                colorRes(ColorRes2.color_2b374f),
                isCircle = true
            )
            welcomeMBinding.tvWelcomeFeel.setOnClickListener {
                finishWelcome()
            }
            welcomeMBinding.ivWelcome.setImageResource(list[position]) // 图片
        }
        binding?.viewPager?.adapter = adaper
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // indicators.size equals list.size, so Skip hides on the same page where the
                // button appears. For example, position 4 hides Skip and selects only indicator 4.
                binding?.tvSkip?.viewShow(position != indicators.size - 1)
                indicators.forEachIndexed { index, view ->
                    view.isSelected = index == position
                }
            }
        })
        binding?.tvSkip?.setOnClickListener {
            finishWelcome()
        }
    }

    /**
     * The empty body means the inherited focus handling never runs.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Deliberately skips the inherited handling
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityWelcomeMBinding.bind(view)
    }

    override fun getLayoutId(): Int = LayoutRes2.activity_welcome_m
    /**
     * Returns true for every back press.
     */
    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return statusBarColor9
    }

    override fun isNavBarLight(): Boolean {
        return immersive
    }

}
