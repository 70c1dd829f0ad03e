package com.brivonia.meditation.account

import com.brivonia.meditation.AppRun
import com.melrenia.des.utils.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account cancel, no phone bound (a WeChat account): confirming the question cancels the account at once. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountTest {

    @Test
    fun accountWithoutPhoneIsCancelledAtOnce() {
        val main = AppRun.logInWithWechat()
        val settings = AppRun.openSettings(main)
        AppRun.confirmCancelAccount(settings)

        assertTrue(AppRun.idleUntil { settings.isFinishing })
        assertEquals(1, AppRun.server.calls("wwyy/article/user/close").size)
        assertTrue("the session is cleared after user/logout", AppRun.idleUntil { !isLogin() })
        assertEquals("""{"isLogin":false}""", AppRun.pageUserInfo(main))
    }
}
