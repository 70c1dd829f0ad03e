package com.brivonia.meditation

import com.alibaba.android.arouter.launcher.ARouter
import com.melrenia.des.common.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshGiveUpTest {

    @Test
    fun threeFailedRenewalsStopWithoutATokenOrTheLoginScreen() {
        val server = AppRun.server
        var before = 0
        AppRun.launchThroughConsent {
            ARouter.openDebug()
            before = server.calls("wwyy/article/user/refreshToken").size
            server.expireTokens()
            server.failTokenRequests(3)
        }
        AppRun.idleUntil(4000) { false }
        assertEquals("three tries", 3, server.calls("wwyy/article/user/refreshToken").size - before)
        assertEquals("", AppPrefs.readPref(AppPrefs.authTokenKey))
        assertEquals(0, AppRun.routeAsks("/meditation/WechatActivity"))
    }
}
