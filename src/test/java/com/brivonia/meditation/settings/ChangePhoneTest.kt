package com.brivonia.meditation.settings

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.business.mine.setting.ChangePhoneStep1
import com.brivonia.meditation.business.mine.setting.ChangePhoneStep2
import com.brivonia.meditation.business.mine.setting.ChangePhoneStep3
import com.brivonia.meditation.settings.SettingsRun.awaitController
import com.brivonia.meditation.settings.SettingsRun.comeBack
import com.brivonia.meditation.settings.SettingsRun.shown
import com.brivonia.meditation.settings.SettingsRun.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private val server = AppRun.server

    /** On step 3: types the new number and asks for its code; returns the code step that opens. */
    private fun newNumber(step3: ChangePhoneStep3, phone: String): ChangePhoneStep2 {
        step3.findViewById<EditText>(IdRes.et_phone).setText(phone)
        step3.findViewById<TextView>(IdRes.tv_next).performClick()
        return awaitController(ChangePhoneStep2::class.java).get()
    }

    /** Back on the settings screen (single task): it gets the intent that started it again. */
    private fun backOnSettings(step2: ChangePhoneStep2, settings: org.robolectric.android.controller.ActivityController<*>) {
        step2.binding!!.tvNext.performClick()
        var intent: android.content.Intent? = null
        assertTrue(AppRun.idleUntil { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null })
        settings.newIntent(intent)
    }

    @Test
    fun aWechatAccountBindsANumberAWrongCodeIsRefusedThenTheNumberIsChanged() {
        val settings = SettingsRun.openSettings()
        val screen = settings.get()
        assertTrue(screen.shown.contains("去绑定"))

        // bind: no number yet, so step 3 first
        screen.binding!!.q.performClick()
        val bind = newNumber(awaitController(ChangePhoneStep3::class.java).get(), "13800000001")
        val sent = server.smsCode("13800000001")!!
        bind.binding!!.verifyCode.type(if (sent == "0000") "1111" else "0000")
        bind.binding!!.tvNext.performClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertEquals("refused: the code step stays", null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        bind.binding!!.tvGetCode.performClick()
        assertTrue(AppRun.idleUntil { bind.count == 60 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("one countdown runs, to its end", "重新获取验证码", bind.binding!!.tvGetCode.text.toString())
        bind.binding!!.verifyCode.type(server.smsCode("13800000001")!!)
        backOnSettings(bind, settings)
        assertTrue(settings.comeBack().shown.contains("138****0001"))

        // change: the old number's code, then the new number's
        screen.binding!!.q.performClick()
        val step1 = awaitController(ChangePhoneStep1::class.java).get()
        step1.findViewById<TextView>(IdRes.tv_next).performClick()
        val old = awaitController(ChangePhoneStep2::class.java).get()
        old.binding!!.verifyCode.type(server.smsCode("13800000001")!!)
        old.binding!!.tvNext.performClick()
        val change = newNumber(awaitController(ChangePhoneStep3::class.java).get(), "13900000002")
        change.binding!!.verifyCode.type(server.smsCode("13900000002")!!)
        backOnSettings(change, settings)
        assertEquals("13900000002", server.calls("wwyy/meditation/user/changeBindMobile").single()["mobile"])
        assertTrue(settings.comeBack().shown.contains("139****0002"))
    }
}
