package com.brivonia.meditation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.h5.MH5Fragment
import com.brivonia.meditation.util.checkToMainTab
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.RouterConfig
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.runOnUiThread

/**
 * The meditation app's answers to the shared module: its main screen, its tabs, its version and
 * its cache.
 */
@Route(path = "/meditation/MConfig")
class RouterConfigImpl : RouterConfig {

    override fun navigateHome(activity: FragmentActivity?, arguments: Any?) {
        ARouterUtil.toMainActivity()
    }

    /** Shows the pop held for the screen, unless it is already showing. */
    override fun showPopupView(activity: FragmentActivity, popPriorityBean: PopPriorityBean) {
        val pop = popPriorityBean.pop
        if (pop != null && !pop.isShowing) pop.show()
    }

    /** The main tab the url is (0 home, 1 sleep, 2 practice, 3 profile), or -1 for any other page. */
    override fun getUrlType(url: String?): Int = if (url == null) -1 else checkToMainTab(url)

    override fun getVersion(): Pair<Int, String>? =
        SystemUtil.getAppVersionInfo(BaseApplication.getInstance())?.let { Pair(it.versionCode, it.versionName) }

    /** The bytes the app keeps in its cache directory (pictures and web pages). */
    override fun getCacheTime(): Long =
        BaseApplication.getInstance().cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    override fun clearCache() {
        val app = BaseApplication.getInstance()
        app.runOnUiThread { ImageLoadUtil.clean(app) }
    }

    /** Dark 1 gives light status-bar text over the page's dark colours; any other value dark text. */
    override fun setDarkMode(dark: Int, jsCallBean: JsCallBean, fragmentActivity: FragmentActivity): Boolean {
        val isDark = dark == 1
        ImmersionBar.with(fragmentActivity, false).statusBarDarkFont(!isDark).init()
        return isDark
    }

    override fun loginAgain(context: FragmentActivity, isDoctor: Int) {
        ARouterUtil.toLoginActivity(context, isDoctor)
    }

    override fun createH5Fragment(h5ParamBean: H5ParamBean): BaseH5Fragment2<*> = MH5Fragment.newInstance(h5ParamBean)

    /** Back on the main screen: the clipboard ticket and the pops are looked up again. */
    override fun checkClip(activity: FragmentActivity, popPriorityBean: PopPriorityBean) {
        if (activity is MeMainActivity) activity.presenter.loadPopups(activity)
    }

    override fun init(context: Context?) {
    }
}
