package com.brivonia.meditation.account

import android.view.View
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the login screens refuse: an unticked agreement, an empty phone or code, a wrong code. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorsTest {

    private fun toastAfter(tap: View): String? {
        Thread.sleep(600) // the buttons ignore a second tap within 500 ms
        val shown = ShadowToast.shownToastCount()
        tap.performClick()
        AppRun.idleUntil { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun loginScreensRefuseWhatTheyCheck() {
        val main = AppRun.startToMainScreen()
        val wechat = AppRun.openLoginScreen(main)
        assertEquals("请阅读并同意 使用协议 和 隐私政策", toastAfter(wechat.findViewById(IdRes.tv_wechat_login)))
        assertNull("nothing is asked of WeChat", AppRun.wechatRequest())

        val login = AppRun.openPhoneLogin(main)
        val submit = login.findViewById<View>(IdRes.tv_login)
        assertFalse(submit.isEnabled)
        assertEquals("请正确填写手机号码", toastAfter(submit))
        login.type("13800000002", "")
        assertEquals("请正确填写验证码", toastAfter(submit))

        val code = AppRun.sendCode(login, "13800000002")
        login.type("13800000002", if (code == "0000") "1111" else "0000")
        login.findViewById<View>(IdRes.iv_agreement).performClick()
        assertTrue(submit.isEnabled)
        assertEquals("验证码错误", toastAfter(submit))
        assertFalse("still on the phone login screen", login.isFinishing)
    }
}
