package com.brivonia.meditation

import com.alibaba.android.arouter.launcher.ARouter
import com.melrenia.des.common.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @Test
    fun anExpiredTokenIsRenewedWithRetriesAndTheLoginScreenIsAskedFor() {
        val server = AppRun.server
        var oldToken = ""
        var before = 0
        AppRun.launchThroughConsent {
            ARouter.openDebug()
            oldToken = AppPrefs.readPref(AppPrefs.authTokenKey)
            before = server.calls("wwyy/article/user/refreshToken").size
            server.expireTokens()
            server.failTokenRequests(2)
        }
        assertTrue("the login screen is asked for", AppRun.idleUntil { AppRun.routeAsks("/meditation/WechatActivity") > 0 })
        assertEquals("two failures, then the third try", 3, server.calls("wwyy/article/user/refreshToken").size - before)
        val newToken = AppPrefs.readPref(AppPrefs.authTokenKey)
        assertNotEquals(oldToken, newToken)
        assertTrue(newToken.isNotEmpty())
        AppRun.idleUntil(1000) { false }
        assertEquals("one refresh for the burst of 988 replies", 1, AppRun.routeAsks("/meditation/WechatActivity"))
    }
}
