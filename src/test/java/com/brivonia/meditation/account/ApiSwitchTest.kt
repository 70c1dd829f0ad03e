package com.brivonia.meditation.account

import android.content.Context
import android.os.Process
import android.view.View
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess
import java.security.Permission

/**
 * Phone 22003300441 with code 7777 opens the API-host switch; a host picked there is stored
 * for the app's next start (read once per process) and the app ends its process.
 */
@RunWith(RobolectricTestRunner::class)
class ApiSwitchTest {

    /** The app's System.exit, which would end the test JVM, is turned into an exception. */
    @Suppress("DEPRECATION", "removal")
    private fun catchExit() = System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    })

    @Test
    fun hiddenNumberOpensTheHostSwitch() {
        val login = AppRun.openPhoneLogin(AppRun.startToMainScreen())
        login.type("22003300441", "7777")
        login.findViewById<View>(IdRes.iv_agreement).performClick()
        login.findViewById<View>(IdRes.tv_login).performClick()
        val dialog = AppRun.latestPopup()!!
        assertTrue(dialog.isShowing)
        assertTrue("no login is tried", AppRun.server.calls("wwyy/meditation/mobileLogin").isEmpty())

        catchExit()
        try {
            dialog.contentView.findViewById<View>(ViewIds.test_2).performClick()
            AppRun.idleUntil { ShadowProcess.wasKilled(Process.myPid()) }
        } catch (e: Exception) {
            assertTrue(e.toString(), generateSequence<Throwable>(e) { it.cause }.any { it is SecurityException })
        } finally {
            @Suppress("DEPRECATION", "removal") System.setSecurityManager(null)
        }
        assertTrue("the process is ended", ShadowProcess.wasKilled(Process.myPid()))
        val config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
        assertEquals("http://api-test.example/", config.getString("spf_api", null))
        assertEquals("http://h5-test.example/", config.getString("spf_api_h5", null))
        assertTrue(login.isFinishing)
    }
}
