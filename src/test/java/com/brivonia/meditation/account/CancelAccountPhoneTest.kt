package com.brivonia.meditation.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.mine.login.LoginActivity
import com.melrenia.des.activity.CancelCountActivity
import com.melrenia.des.utils.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Account cancel, phone bound: the code screen sends a code; a wrong code is refused, the right one cancels. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountPhoneTest {

    private fun CancelCountActivity.submit(code: String) {
        val boxes = findViewById<ViewGroup>(ViewIds.vet_code)
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        findViewById<View>(ViewIds.tv_photo_next).performClick()
    }

    @Test
    fun codeScreenCancelsWithTheRightCode() {
        val main = AppRun.logInWithPhone("13800000003")
        AppRun.confirmCancelAccount(AppRun.openSettings(main))
        val screen = AppRun.awaitActivity(CancelCountActivity::class.java) as CancelCountActivity
        assertTrue("a code is sent on open", AppRun.idleUntil { AppRun.server.smsCode("13800000003") != null })
        val code = AppRun.server.smsCode("13800000003")!!

        screen.submit(if (code == "0000") "1111" else "0000")
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertFalse(screen.isFinishing)

        screen.submit(code)
        assertTrue(AppRun.idleUntil { screen.isFinishing })
        assertEquals(2, AppRun.server.calls("wwyy/article/user/close").size)
        assertNotNull("on to phone login", AppRun.awaitActivity(LoginActivity::class.java))
        assertTrue("the session is cleared after user/logout", AppRun.idleUntil { !isLogin() })
        assertEquals("""{"isLogin":false}""", AppRun.pageUserInfo(main))
    }
}
