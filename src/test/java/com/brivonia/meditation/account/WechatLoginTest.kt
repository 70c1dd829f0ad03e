package com.brivonia.meditation.account

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.h5.H5Run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: a logged-out user logs in with WeChat; the pages then see the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    @Test
    fun wechatLoginLogsTheUserIn() {
        val main = AppRun.logInWithWechat("wx-code-1")
        assertEquals("wx-code-1", AppRun.server.calls("wwyy/meditation/weChatLoginApp").single()["code"])
        assertTrue(AppRun.server.calls("wwyy/meditation/vip/userDetail").isNotEmpty())

        val page = H5Run.tab(main, 3)
        H5Run.callBridge(page, "wwyyGetUserInfo", bridgeCall("user", "{}"))
        val answer = H5Run.awaitCallback(page, "user")!!
        assertTrue(answer, answer.startsWith("""javascript:user({"isLogin":true,"userInfo":{"""))
        assertTrue(answer, answer.contains("微信用户"))
    }
}
