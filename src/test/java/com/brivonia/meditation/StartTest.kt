package com.brivonia.meditation

import android.view.View
import app.resources.ViewIds
import com.brivonia.meditation.business.splash.SplashinitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One launch of the app a class: the process state lives as long as the class's sandbox. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallAsksConsentAndThenShowsTheFourTabsLoadingTheirPages() {
        AppRun.tapLauncherIcon()
        assertNotNull("the first-run screen opens", AppRun.awaitActivity(SplashinitActivity::class.java))
        assertTrue("the consent pop shows", AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true })
        val consent = AppRun.latestPopup()!!.contentView
        assertTrue(AppRun.texts(consent).any { it.contains("隐私政策") })

        consent.findViewById<View>(ViewIds.tv_privacy_agree).performClick()

        val main = AppRun.awaitActivity(MeMainActivity::class.java) as MeMainActivity?
        assertNotNull("accepting leads to the main screen", main)
        assertTrue(AppRun.idleUntil { AppRun.loadedUrls(main!!).filterNotNull().size == 4 })
        val host = AppRun.server.baseUrl()
        assertEquals(
            setOf(
                host + "meditation/index.html?#/", host + "meditation/index.html#/sleep",
                host + "meditation/index.html?#/practice", host + "meditation/index.html?#/profile"
            ),
            AppRun.loadedUrls(main!!).toSet()
        )
        assertTrue(AppRun.texts(main.binding!!.indicator).containsAll(listOf("首页", "助眠", "冥想", "我的")))
        val agreed = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("spf_agree", true)
        assertEquals("consent is remembered", false, agreed)
    }
}
