package com.brivonia.meditation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.melrenia.des.utils.getSpf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUpdateOptionalTest {

    @Test
    fun anOptionalUpdateCanBeCancelledOrLeftWithBackAndIsRemembered() {
        val server = AppRun.server
        val main = AppRun.launchThroughConsent {
            server.setLatestVersion(201, "2.0.1", server.putFile("app-2.0.1.apk", ByteArray(16)), false)
        }
        // the device's part: the main window gains focus, and the pops that wait for it show within a second
        main.onWindowFocusChanged(true)
        assertTrue(AppRun.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); main.updatePop?.isShowing == true })
        val pop = main.updatePop!!
        assertFalse(pop.isForce())
        val cancel = pop.contentView.findViewById<View>(com.evnevel.kcr.baselibs.R.id.tv_update_cancel)
        assertTrue("an optional update can be cancelled", cancel.isShown)

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse("back closes it", pop.isShowing)
        assertNull(main.updatePop)
        assertEquals("the offered version is remembered", "201", getSpf().getString("spf_update_version"))
    }
}
