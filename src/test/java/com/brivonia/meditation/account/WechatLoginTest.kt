package com.brivonia.meditation.account

import com.brivonia.meditation.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A logged-out user logs in with WeChat; the pages then see the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    @Test
    fun wechatLoginLogsTheUserIn() {
        val main = AppRun.logInWithWechat("wx-code-1")
        assertEquals("wx-code-1", AppRun.server.calls("wwyy/meditation/weChatLoginApp").single()["code"])
        assertTrue("VIP details fetched at start and after the login", AppRun.server.calls("wwyy/meditation/vip/userDetail").size >= 2)

        val answer = AppRun.pageUserInfo(main)
        assertTrue(answer, answer.startsWith("""{"isLogin":true,"userInfo":{""") && answer.contains("微信用户"))
    }
}
