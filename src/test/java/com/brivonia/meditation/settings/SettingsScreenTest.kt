package com.brivonia.meditation.settings

import android.provider.Settings
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.WebActivity
import com.brivonia.meditation.settings.SettingsRun.shown
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.spf
import com.melrenia.des.widget.dialog.AppUpdatePop2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.last()

    @Test
    fun switchesKeepTheirPrefsOpenSystemPagesCacheClearsPrivacyPageAndVersionCheck() {
        val settings = SettingsRun.openSettings().get()
        val b = settings.binding!!
        assertTrue(settings.shown.contains("1.5.0"))

        // push messages and own push start on, play on non-Wi-Fi off; each tap is kept
        assertTrue(b.t.isChecked && b.w.isChecked && !b.x.isChecked)
        b.t.performClick(); b.x.performClick(); b.w.performClick()
        assertFalse(spf.getBoolean("spf_accept_msg", true))
        assertTrue(spf.getBoolean("spf_wifi_play", false))
        assertFalse(spf.getBoolean("spf_push_own", true))

        generateSequence { shadowOf(app).nextStartedActivity }.count()
        b.v.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        b.u.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)

        b.j.performClick()
        val privacy = started()
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals(ApiH5.hostH5 + "meditation/index.html?#/privacyPolicy",
            (privacy.getSerializableExtra("intent_param") as H5ParamBean).url)

        val picture = File(app.cacheDir, "image_manager_disk_cache/picture.0").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        b.i.performClick()
        assertEquals("已清空", b.z.text.toString())
        assertTrue("the picture cache is emptied", AppRun.idleUntil { !picture.exists() })

        b.k.performClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "当前是最新版本" })
        AppRun.server.setLatestVersion(200, "2.0.0", AppRun.server.putFile("app-2.0.0.apk", ByteArray(16)), false)
        b.k.performClick()
        assertTrue(AppRun.idleUntil { (AppRun.latestPopup() as? AppUpdatePop2)?.isShowing == true })
        assertTrue(AppRun.texts(AppRun.latestPopup()!!.contentView).contains("2.0.0"))
    }
}
