package com.brivonia.meditation.account

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.mine.login.WeChatActivity
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.brivonia.meditation.startedOf
import com.melrenia.des.activity.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route that needs login, opened while logged out, goes through the login screen and on to its screen. */
@RunWith(RobolectricTestRunner::class)
class RouteAfterLoginTest {

    @Test
    fun loginGuardedRouteOpensAfterTheLogin() {
        val main = AppRun.startToMainScreen()
        AppRun.openRoute(main, "setting_meditation", ""","needLogin":true""")
        val login = AppRun.awaitActivity(WeChatActivity::class.java) as WeChatActivity
        assertEquals(emptyList<Any>(), AppRun.startedOf(SettingActivity::class.java, 500))

        AppRun.wechatAuthorizes(login, "wx-code-6")
        assertEquals("the route opens once", 1, AppRun.startedOf(SettingActivity::class.java, 15000).size + AppRun.startedOf(SettingActivity::class.java, 1000).size)
        assertNull(BaseApplication.getInstance().routerBean)
    }
}
