package com.brivonia.meditation

import com.brivonia.meditation.business.mine.login.WeChatActivity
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
            oldToken = AppPrefs.readPref(AppPrefs.authTokenKey)
            before = server.calls("wwyy/article/user/refreshToken").size
            server.expireTokens()
            server.failTokenRequests(2)
        }
        val login = AppRun.startedOf(WeChatActivity::class.java, 15000).toMutableList()
        assertTrue("the login screen opens", login.isNotEmpty())
        assertEquals("two failures, then the third try", 3, server.calls("wwyy/article/user/refreshToken").size - before)
        val newToken = AppPrefs.readPref(AppPrefs.authTokenKey)
        assertNotEquals(oldToken, newToken)
        assertTrue(newToken.isNotEmpty())
        login += AppRun.startedOf(WeChatActivity::class.java, 1000)
        assertEquals("one refresh for the burst of 988 replies", 1, login.size)
    }
}
