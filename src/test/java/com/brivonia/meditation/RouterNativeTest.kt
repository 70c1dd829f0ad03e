package com.brivonia.meditation

import android.provider.Settings
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One launch of the app: the native router, from a web page, to each screen of this app. */
@RunWith(RobolectricTestRunner::class)
class RouterNativeTest {

    private fun route(json: String): ARouterBean = json.fromJson<ARouterBean>(ARouterBean::class.java)!!
    private fun appRoute(url: String, more: String = "") =
        route("""{"type":"page","extra":{"path":"app","params":{"url":"$url"$more}}}""")

    @Test
    fun eachRouteOpensItsScreen() {
        AppRun.startToMainScreen()
        val app = RuntimeEnvironment.getApplication()
        // the main screen's own start-up screen may come in between
        val started = {
            generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.className != "com.melrenia.des.activity.PhotoActivity" }
        }
        val page = ApiH5.hostH5 + "meditation/index.html#/feedback"

        app.byARouter(route("""{"url":"$page"}"""))
        val webIntent = started()
        assertEquals(WebActivity::class.java.name, webIntent.component!!.className)
        assertEquals(page, (webIntent.getSerializableExtra("intent_param") as H5ParamBean).url)
        val web = Robolectric.buildActivity(WebActivity::class.java, webIntent).setup().get()

        web.byARouter(appRoute("setting_system"))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        web.byARouter(appRoute("debug"))
        assertEquals("com.melrenia.des.TestActivity", started().component!!.className)
        web.byARouter(appRoute("setting_meditation"))
        assertEquals("com.brivonia.meditation.business.mine.setting.SettingActivity", started().component!!.className)
        web.byARouter(appRoute("login"))
        assertEquals("com.brivonia.meditation.business.mine.login.WeChatActivity", started().component!!.className)

        // a route that needs login, while logged out: kept for after the login, which opens
        val pending = appRoute("setting_meditation", ""","needLogin":true""")
        web.byARouter(pending)
        assertEquals("com.brivonia.meditation.business.mine.login.WeChatActivity", started().component!!.className)
        assertSame(pending, BaseApplication.getInstance().routerBean)

        // play: the meditation's details are fetched to play it
        web.byARouter(appRoute("playAudio", ""","meditationId":501,"displayType":1"""))
        assertTrue(AppRun.idleUntil { AppRun.server.calls("wwyy/meditation/detail").any { it["meditationId"] == "501" } })
    }
}
