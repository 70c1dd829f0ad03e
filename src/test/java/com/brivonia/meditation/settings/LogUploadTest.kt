package com.brivonia.meditation.settings

import com.brivonia.meditation.AppRun
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @Test
    fun aLongPressOnTheVersionUploadsTheLogTheServerAsksForAndThenThereIsNone() {
        val settings = SettingsRun.openSettings().get()
        val log = File(RuntimeEnvironment.getApplication().filesDir, "log/app-run.log")
            .apply { parentFile!!.mkdirs(); writeText("started\nsettings opened\n") }
        AppRun.server.askForFile(log.absolutePath)

        settings.binding!!.k.performLongClick()
        assertTrue(AppRun.idleUntil { AppRun.server.receivedFile("app-run.log") != null })
        assertArrayEquals(log.readBytes(), AppRun.server.receivedFile("app-run.log"))

        settings.binding!!.k.performLongClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "无日志提交，谢谢！" })
    }
}
