package com.brivonia.meditation.account

import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Log in with a phone number and the SMS code; the agreement, left unticked, is asked for. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Test
    fun phoneAndCodeLogTheUserIn() {
        val logged = Collections.synchronizedList(mutableListOf<String>())
        Logger.getLogger("").addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        val main = AppRun.startToMainScreen()
        val login = AppRun.openPhoneLogin(main)
        val code = AppRun.sendCode(login, "13800000001")
        val getCode = login.findViewById<TextView>(IdRes.tv_get_code)
        assertTrue("the 60 s countdown runs", AppRun.idleUntil { getCode.text == "59s" })

        login.type("13800000001", code)
        login.findViewById<View>(IdRes.tv_login).performClick()
        AppRun.latestPopup()!!.contentView.findViewById<View>(ViewIds.tv_privacy_agree).performClick()
        assertTrue(AppRun.idleUntil { login.isFinishing })
        assertEquals(code, AppRun.server.calls("wwyy/meditation/mobileLogin").single()["code"])

        val answer = AppRun.pageUserInfo(main)
        assertTrue(answer, answer.startsWith("""{"isLogin":true""") && answer.contains("13800000001"))
        assertTrue("what the requests carry stays out of the log", logged.none { it.contains(code) })
    }
}
