/*
 * Web page activity opened by the router. It places an MH5Fragment built from h5Param into fly_web
 * and sets up transparent system bars with the navigation bar hidden. Finishing asks the router
 * config to log in again, and destruction releases the float permission manager.
 */
package com.brivonia.meditation

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.h5.MH5Fragment
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.common.web.BaseWebActivity
import com.melrenia.des.utils.colorRes

@Route(path = "/meditation/webview")
class WebActivity : BaseWebActivity() {
    override fun initView() {
        super.initView()
        fragment = MH5Fragment.newInstance(h5Param)
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the fragment possibly missing from restored state.
        supportFragmentManager.beginTransaction()
            .add(R.id.fly_web, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun onFinish() {
        // Safe call: when no router config is available, finishing triggers nothing here.
        ARouterUtil.getRouterConfig()?.loginAgain(this, 20)
    }

    override fun getNavBarColor(): Int {
        return R.color.transparent
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        // The status bar font turns dark when the page reports a light status bar.
        immersionBar.statusBarDarkFont(isStatusBarLight())
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColorInt(colorRes(this, getNavBarColor()), 0, 0f)

        immersionBar.statusBarColor(getStatusBarColor())

        if (isFullScreen()) {
            immersionBar.transparentStatusBar()
        }
        immersionBar.fitsSystemWindows(isNavBarLight())
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        // init applies every setting made above, so it must stay the last call.
        immersionBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super runs first, then the shared manager from instance() is released.
        FloatPermissionManager.instance().release()
    }
}
