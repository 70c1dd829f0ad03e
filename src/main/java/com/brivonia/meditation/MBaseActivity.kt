/*
 * Base class for this module's MVP activities: it wraps content in the inherited nav bar and
 * restyles that bar with a white back icon and a fixed background. On finish it asks the router
 * config to navigate home.
 */
package com.brivonia.meditation

import android.view.View
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.arouter.ARouterUtil

abstract class MBaseActivity<P : BaseMvpPresenter<*>>:TitleActivity<P>() {

    private var statusBarColor2=ColorRes2.transparent
    private var titleBarColor=ColorRes2.color_2b374f

    override fun wrapWithNavBar(content: View): View {
        val view = super.wrapWithNavBar(content)
        getNavBar()?.setBackIcon(ImageResIds.ic_back_white)
        getNavBar()?.setNavBarBg(ColorRes2.color_2b374f)
        return view
    }

    override fun getNavBarColor(): Int {
        return statusBarColor2
    }

    override fun getStatusBarColor(): Int {
        return titleBarColor
    }

    override fun onFinish() {
        // Does nothing when getRouterConfig() returns null, because of the safe call.
        ARouterUtil.getRouterConfig()?.navigateHome(this, null)
    }


}
