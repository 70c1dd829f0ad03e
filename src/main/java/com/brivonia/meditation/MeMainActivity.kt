/*
 * Hosts a bottom-tab home screen whose four pages each wrap an MH5Fragment that loads a different
 * hash route of the meditation web app under ApiH5.hostH5. onPreInit builds listTab, hands it to a
 * ViewPager, and binds a MagicIndicator CommonNavigator whose title views come from the same list.
 * Selecting a page, by swipe, tab click, new intent or message event, runs one listener that
 * paints the frame and navigation bar with that tab's color and logs a visit event. setTabColor
 * can replace a tab's color later. After the window's first focus, background work loads user data
 * and popups, registers with WeChat, and sets up notifications and analytics.
 */
package com.brivonia.meditation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.brivonia.meditation.business.splash.SplashinitActivity
import com.brivonia.meditation.databinding.ActivityMainMBinding
import com.brivonia.meditation.h5.MH5Fragment
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.RGBAtoARGB
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.adapter.HomePagerAdapter
import com.melrenia.des.widget.dialog.AppUpdatePop2
import io.karn.notify.Notify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.util.HashMap
import kotlin.random.Random

@Route(path = "/meditation/ActivityMain")
class MeMainActivity : BaseMainActivity(), MeditationBridge {

    /**
     * Assigned only in bindView, so it is null before the layout is bound; every use goes through
     * safe calls.
     */
    var binding: ActivityMainMBinding? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_main_m
    }

    /**
     * Returns the visible tab's fragment only when the pager index lies inside listTab and that
     * fragment is an MH5Fragment. Otherwise it returns null; for example, index 4 with four tabs
     * gives null.
     */
    override fun getCurrentFragment(): Fragment? {
        val index = binding?.viewPager?.currentItem
        val currentItem = if (index != null) {
            if (index >= 0 && index < listTab.size) {
                if (listTab.size > 0) index else null
            } else null
        } else null
        if (currentItem != null) {
            val fragment = listTab[currentItem].fragment
            if (fragment is MH5Fragment) {
                return fragment
            }
        }
        return null
    }

    /**
     * Sends the user to SplashinitActivity and closes this activity, so this screen is not left on
     * the back stack behind it.
     */
    override fun initPageConfig() {
        startActivity(Intent(this, SplashinitActivity::class.java))
        finish()
    }

    /**
     * Clearing listTab first keeps a repeated call from appending a second set of four tabs. Tab
     * ids are consecutive strings from one random base: a base of 100 gives "100" through "103".
     * Int addition wraps near Int.MAX_VALUE, but the four values stay distinct.
     */
    override fun onPreInit() {
        binding?.root?.setBackgroundColor(colorRes(R.color.color_main))
        BaseMainActivity.setInitFlag(true)
        listTab.clear()
        val createIntId = Random.nextInt()
        val bean1 = HomeTabBean().also { tab ->
            tab.name = "首页"
            tab.resImg = R.drawable.selector_tab_m_home
            tab.id = "${createIntId + 0}"
            val colorDefault = colorRes(R.color.color_2b374f)
            tab.color = colorDefault
            // Each page starts with the shared default color as its web background, marked as a
            // tab page and opened in immersive mode.
            tab.fragment = MH5Fragment.newInstance(H5ParamBean().also {
                it.url = ApiH5.hostH5 + "meditation/index.html?#/"
                it.source = 7
                it.immersive = 1
                it.bgcolor = colorDefault.toIntOrZero()
                it.isTabPage = true
            })
        }
        listTab.add(bean1)
        val bean2 = HomeTabBean().also { tab ->
            tab.name = "助眠"
            tab.id = "${createIntId + 1}"
            tab.resImg = R.drawable.selector_tab_m_help
            val colorDefault = colorRes(R.color.color_2b374f)
            tab.color = colorDefault
            tab.fragment = MH5Fragment.newInstance(H5ParamBean().also {
                it.url = ApiH5.hostH5 + "meditation/index.html#/sleep"
                it.source = 7
                it.immersive = 1
                it.bgcolor = colorDefault.toIntOrZero()
                it.isTabPage = true
            })
        }
        listTab.add(bean2)
        // Added third, so it sits at pager position 2: the index that onPageSelected logs as the
        // practice tab and that loadUserDetail jumps to.
        val bean5 = HomeTabBean().also { tab ->
            tab.name = "冥想"
            tab.id = "${createIntId + 2}"
            tab.resImg = R.drawable.selector_tab_m_medi
            val colorDefault = colorRes(R.color.color_2b374f)
            tab.color = colorDefault
            tab.fragment = MH5Fragment.newInstance(H5ParamBean().also {
                it.url = ApiH5.hostH5 + "meditation/index.html?#/practice"
                it.source = 7
                it.immersive = 1
                it.bgcolor = colorDefault.toIntOrZero()
                it.isTabPage = true
            })
        }
        listTab.add(bean5)
        val bean3 = HomeTabBean().also { tab ->
            tab.name = "我的"
            tab.id = "${createIntId + 3}"
            tab.resImg = R.drawable.selector_tab_m_my
            val colorDefault = colorRes(R.color.color_2b374f)
            tab.color = colorDefault
            tab.fragment = MH5Fragment.newInstance(H5ParamBean().also {
                it.url = ApiH5.hostH5 + "meditation/index.html?#/profile"
                it.source = 7
                it.immersive = 1
                it.bgcolor = colorDefault.toIntOrZero()
                it.isTabPage = true
            })
        }
        listTab.add(bean3)

        val homePagerAdapter =
            HomePagerAdapter(supportFragmentManager, listTab)
        // The limit equals the tab count, so all four web fragments stay alive and keep their
        // pages while the user switches tabs.
        binding?.viewPager?.setOffscreenPageLimit(listTab.size)
        binding?.viewPager?.adapter = homePagerAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The non-null assertion holds because every tab gets a color in onPreInit and
                // setTabColor only ever stores a parsed, non-null value.
                val color = listTab[position].color!!
                binding?.frame?.setBackgroundColor(color)
                window?.navigationBarColor = color
                // The event chosen depends on the order the tabs were added above; reordering the
                // tabs without updating this mapping would mislabel the logs.
                when (position) {
                    0 -> UpLogHelper.logEvent("tab-bar-to-index", "首页tab_点击")
                    1 -> UpLogHelper.logEvent("pagesleep_visit", "助眠tab_访问")
                    2 -> UpLogHelper.logEvent("tab-bar-to-priactice", "冥想tab_点击")
                    3 -> UpLogHelper.logEvent("tab-bar-to-profile", "我的tab_点击")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 创建CommonNavigator
        val commonNavigator = CommonNavigator(this).apply {
            leftPadding = dip(6)
            // Adjust mode spreads the four titles across the full indicator width instead of
            // letting them scroll.
            setAdjustMode(true)
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return listTab.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = CommonPagerTitleView(context)
                    val mainTabContainer = LayoutInflater.from(context)
                        .inflate(R.layout.viewgroup_main_tab_m, null).apply {
                            val imageView = findViewById<ImageView>(R.id.iv_tab_logo)
                            val textView = findViewById<TextView>(R.id.tv_tab_title)
                            // Icon and label come from the tab at the same index, so the title
                            // views line up with the pager pages.
                            imageView?.setImageResource(listTab[index].resImg!!)
                            textView?.setText(listTab[index].name)
                        }
                    commonPagerTitleView.setContentView(mainTabContainer)
                    // A click switches the pager with smooth scrolling, which also fires
                    // onPageSelected and applies the tab color.
                    commonPagerTitleView.setOnClickListener { onTabClick(index, it) }
                    commonPagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun a(index: Int, totalCount: Int) {
                        }

                        override fun b(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
                        }

                        // c sets the title view's activated state and d clears it, so the drawable
                        // state of the inflated tab content follows the selected page.
                        override fun c(index: Int, totalCount: Int) {
                            commonPagerTitleView.isActivated = true
                        }

                        override fun d(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
                            commonPagerTitleView.isActivated = false
                        }
                    })
                    return commonPagerTitleView
                }

                // No indicator is drawn; only the title views' activated state marks the current
                // tab.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }

                private fun onTabClick(index: Int, view: View) {
                    binding?.viewPager?.setCurrentItem(index, true)
                }
            }
        }
        binding?.indicator?.navigator = commonNavigator
        // Links the pager's scroll and selection callbacks to the navigator so the titles track
        // swipes.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)
    }

    override fun bindView(layout: View) {
        super.bindView(layout)
        // The binding is created from the inflated layout after the base class has handled it, and
        // everything else in this screen reads views through it.
        binding = ActivityMainMBinding.bind(layout)
    }

    override fun handleNewIntent(intent: Intent?) {
        // A missing extra gives -1, which the range check below ignores, as it does any position
        // at or beyond listTab.size; for example, 1 selects the sleep tab.
        val postion = intent?.getIntExtra("key_main_position", -1)
        val currentItem =
            if (postion != null && postion >= 0 && postion < listTab.size) binding?.viewPager else null
        if (currentItem != null) {
            currentItem.currentItem = postion.toIntOrZero()
        }
    }

    /**
     * Created with null on first use; its mvpView is assigned inside onFirstWindowFocus before any
     * load call.
     */
    val presenter by lazy { PresenterMain(null) }

    override fun onFirstWindowFocus() {
        super.onFirstWindowFocus()
        // 向微信注册
        receiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                registerWxApp()
                unregisterReceiver(receiver)
                receiver = null
            }
        }
        registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        // Runs in the application's scope, so the work is not tied to this activity's lifecycle,
        // and runs on the IO dispatcher. The presenter calls start in the order written.
        BaseApplication.getInstance().appScope.launch {
            withContext(Dispatchers.IO) {
                presenter.mvpView = this@MeMainActivity
                presenter.loadUserInfo()
                presenter.loadBookAd()
                presenter.loadAbTestConfig { }
                presenter.loadPopups(this@MeMainActivity)
                presenter.loadUserDetail {
                    // Jumps to pager position 2 only when the loaded detail reports haveScheduling
                    // as true; a null result leaves the current tab.
                    if (it?.haveScheduling.toBooleanNonNull()) binding?.viewPager?.setCurrentItem(2, true)
                }
                registerWxApp()
                // 设置本地响铃
                Notify.defaultConfig {
                    header {
                        headerText = getString(R.string.app_name_m)
                        c(R.mipmap.ic_launcher_m)
                        a(application.colorRes(R.color.colorPrimary))
                    }
                    alerting("application_notification") {
                        f(-1)
                        vibrationPattern = listOf(200L, 1000L)
                        g(1)
                        d(2)
                        e("聊天消息")
                        c("IM消息通知")
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    }
                }
                UMConfigure.setLogEnabled(false)
                // Analytics is initialised with the channel from HttpBase, with its own logging
                // turned off; page tracking is then set to automatic collection.
                UMConfigure.init(application, "YOUR_UMENG_APP_KEY", HttpBase.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            }
        }
    }

    /**
     * The color string is converted from RGBA to ARGB order before Color.parseColor reads it. The
     * new color is applied at once only if position is the page now shown; otherwise it is stored
     * and applied the next time that page is selected. A null string, a null position or a
     * negative position does nothing.
     */
    fun setTabColor(colorString: String?, position: Int?) {
        if (colorString != null && position != null && position >= 0) {
            val currentItem = binding?.viewPager?.currentItem
            listTab[position].color = Color.parseColor(colorString.RGBAtoARGB())
            if (position == currentItem) {
                val color = listTab[position].color!!
                binding?.frame?.setBackgroundColor(color)
                window?.navigationBarColor = color
            }
        }
    }

    /**
     * The update pop is kept as the activity's update pop, so back handling knows about it.
     */
    fun registerPop(pop: AppUpdatePop2) {
        updatePop = pop
    }

    /**
     * Stored as yanPop, the pop that showPop later displays.
     */
    fun setPopPriority(popPriorityBean: PopPriorityBean) {
        yanPop = popPriorityBean
    }

    /**
     * Shows yanPop through message 112, which waits for the window's first focus.
     */
    fun showPop() {
        mHandler.sendEmptyMessage(112)
    }

    /**
     * Holds the WeChat refresh receiver only while it is registered; it is null before first focus
     * and after the broadcast has been handled.
     */
    var receiver: BroadcastReceiver? = null

    fun registerWxApp() {
        // Creates a WeChat API instance for Constants.appIdWechat and registers that same id. It
        // is called once at startup and again on the refresh broadcast.
        WXAPIFactory.createWXAPI(this, Constants.appIdWechat, true).registerApp(Constants.appIdWechat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with dark icons that follow dark mode, and lets content
        // draw behind the system bars. The navigation bar color set here is later replaced by each
        // tab's color in onPageSelected.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            autoDarkModeEnable(true)
            navigationBarColorInt(0, 0, 0f)
            statusBarColor(R.color.transparent)
            fitsSystemWindows(false)
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver only if the broadcast never arrived, since the receiver clears
        // the field after handling it.
        receiver?.let { unregisterReceiver(it) }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // A message whose msg is not an Int is ignored; an Int switches tabs through the same
            // smooth scroll a tab click uses.
            MessageEvent.MSG_MAIN_PAGE -> if (event.msg is Int) binding?.viewPager?.setCurrentItem(event.msg as Int, true)
            MessageEvent.MSG_LOGIN -> {
                val map = HashMap<String, String>()
                // Logs a "__login" analytics event carrying the cached user's key, passed through
                // getEmpty.
                map["userid"] = UserInfoStore.cachedUser?.userKey.getEmpty()
                MobclickAgent.onEvent(this, "__login", map)
            }
        }
    }
}
