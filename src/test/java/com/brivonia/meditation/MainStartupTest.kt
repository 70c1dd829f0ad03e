package com.brivonia.meditation

import com.melrenia.des.common.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainStartupTest {

    @Test
    fun theMainScreenLoadsUserAdAndConfigAndOpensTheMeditationTabForAScheduledUser() {
        val server = AppRun.server
        server.setConfig("wwyy_meditation_download_abtest_key", """{"playNew":true,"userGroupId":"g7","versionCode":150}""")
        val main = AppRun.launchThroughConsent {
            // this device's session belongs to a member with a practice schedule
            server.logIn(AppPrefs.readPref(AppPrefs.authTokenKey), "13800000001")
            server.setVipStatus("13800000001", 1, true)
        }
        val paths = listOf(
            "wwyy/meditation/user/info", "wwyy/meditation/vip/userDetail", "wwyy/fun/platform/configuration",
            "wwyy/article/app/bootAd", "wwyy/article/user/group/match"
        )
        assertTrue(AppRun.idleUntil { paths.all { server.calls(it).isNotEmpty() } })
        assertEquals("g7", server.calls("wwyy/article/user/group/match")[0]["userGroupId"])
        assertTrue("a scheduled user lands on the meditation tab", AppRun.idleUntil { main.binding!!.viewPager.currentItem == 2 })
    }
}
