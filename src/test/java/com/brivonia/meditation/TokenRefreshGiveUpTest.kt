package com.brivonia.meditation

import com.brivonia.meditation.business.mine.login.WeChatActivity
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
            before = server.calls("wwyy/article/user/refreshToken").size
            server.expireTokens()
            server.failTokenRequests(3)
        }
        val login = AppRun.startedOf(WeChatActivity::class.java, 4000)
        assertEquals("three tries", 3, server.calls("wwyy/article/user/refreshToken").size - before)
        assertEquals("", AppPrefs.readPref(AppPrefs.authTokenKey))
        assertEquals("no login screen", 0, login.size)
    }
}
