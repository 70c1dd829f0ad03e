package com.brivonia.meditation

import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import com.king.app.updater.service.DownloadService
import com.melrenia.des.widget.dialog.AppUpdatePop2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun aForcedUpdateHoldsTheMainScreenDownloadsThePackageAndOffersToInstallIt() {
        val server = AppRun.server
        val apk = ByteArray(4096) { it.toByte() }
        val main = AppRun.launchThroughConsent {
            server.setLatestVersion(200, "2.0.0", server.putFile("app-2.0.0.apk", apk), true)
        }
        assertTrue("replies with code 911 bring up the update", AppRun.idleUntil { main.updatePop?.isShowing == true })
        val pop = main.updatePop as AppUpdatePop2
        assertTrue(pop.isForce())
        assertTrue(AppRun.texts(pop.contentView).containsAll(listOf("2.0.0", "新版本 2.0.0")))
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue("back does not close a forced update", pop.isShowing)

        val sure = pop.contentView.findViewById<android.widget.TextView>(com.evnevel.kcr.baselibs.R.id.tv_update_sure)
        // the system's part: the updater's download service, bound when the app asks for it
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), service.onBind(Intent(app, DownloadService::class.java))
        )
        sure.performClick()
        assertTrue("the package downloads", AppRun.idleUntil { sure.text == "下载完成，点击安装" })
        assertTrue(pop.isShowing)

        sure.performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val file = java.io.File(pop.appVersionBean!!.filePath!!)
        assertTrue(file.readBytes().contentEquals(apk))
        assertFalse(server.calls("wwyy/article/app/checkAppUpdate").isEmpty())
    }
}
