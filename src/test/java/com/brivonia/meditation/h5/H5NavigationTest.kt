package com.brivonia.meditation.h5

import android.view.KeyEvent
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.WebActivity
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page opens another page and a native screen, holds the back key, and closes itself. */
@RunWith(RobolectricTestRunner::class)
class H5NavigationTest {

    private fun call(cb: String, params: String) = """{"successCb":"$cb","failCb":"${cb}Fail","params":${Gson().toJson(params)}}"""

    @Test
    fun aPageOpensAPageAndANativeScreenHoldsBackAndCloses() {
        val main = H5Run.openMainScreen()
        val tab = H5Run.tab(main, 3)
        H5Run.callBridge(tab, "wwyyClose", call("close", "{}"))
        assertEquals("a main tab is not closed", "javascript:closeFail({})", H5Run.awaitCallback(tab, "closeFail"))

        val url = AppRun.server.baseUrl() + "meditation/index.html#/feedback"
        H5Run.callBridge(tab, "wwyyOpenWeb", call("web", """{"url":"$url"}"""))
        val web = AppRun.awaitActivity(WebActivity::class.java) as WebActivity
        assertTrue(AppRun.idleUntil { AppRun.loadedUrls(web).contains(url) })
        val page = web.fragment!!

        H5Run.callBridge(page, "wwyyOpenRouter",
            call("route", """{"router":{"type":"page","extra":{"path":"app","params":{"url":"setting_meditation"}}}}"""))
        assertNotNull("the native route opens its screen", AppRun.awaitActivity(SettingActivity::class.java))

        H5Run.callBridge(page, "wwyySetBackEvent", call("back", """{"enable":"false"}"""))
        assertEquals("javascript:back({})", H5Run.awaitCallback(page, "back"))
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse("the page keeps the back key", web.isFinishing)

        H5Run.callBridge(page, "wwyyClose", call("close", "{}"))
        AppRun.idleUntil { web.isFinishing }
        assertTrue(web.isFinishing)
    }
}
