package com.brivonia.meditation.settings

import android.view.View
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.WeChatApp
import com.brivonia.meditation.account.wechatRequest
import com.brivonia.meditation.settings.SettingsRun.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WechatBindTest {

    @Test
    fun theBoundWechatNameIsShownUnbindingAndBindingAgainGoThroughTheServer() {
        val settings = SettingsRun.openSettings().get()
        assertTrue("the bound name, masked", AppRun.idleUntil { settings.shown.contains("微**户") })
        val state = settings.binding!!.G
        assertFalse("no bind offer", state.isShown)

        settings.binding!!.l.performClick()
        AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true }
        AppRun.latestPopup()!!.contentView.findViewById<View>(IdRes.tv_unbind).performClick()
        assertTrue(AppRun.idleUntil { state.isShown && state.text == "去绑定" })
        assertFalse(settings.shown.contains("微**户"))
        assertEquals(1, AppRun.server.calls("wwyy/meditation/user/appUnBindWeChat").size)

        settings.binding!!.l.performClick()
        assertNotNull("the auth request goes to WeChat", AppRun.wechatRequest())
        WeChatApp.authorize("wx-code-bind", state = "3")
        assertTrue(AppRun.idleUntil { settings.shown.contains("微**户") && !state.isShown })
        assertEquals("wx-code-bind", AppRun.server.calls("wwyy/meditation/appBindWeChat").single()["code"])
    }
}
