package com.brivonia.meditation

import android.view.KeyEvent
import com.brivonia.meditation.h5.MH5Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackExitTest {

    @Test
    fun backGoesBackInThePageThenAsksOnceAndTheSecondPressLeaves() {
        val main = AppRun.launchThroughConsent()
        AppRun.idleUntil { AppRun.loadedUrls(main).filterNotNull().size == 4 }
        val page = AppRun.webViews((main.getCurrentFragment() as MH5Fragment).view).first()
        shadowOf(page).pushEntryToHistory(AppRun.server.baseUrl() + "meditation/index.html?#/")
        shadowOf(page).pushEntryToHistory(AppRun.server.baseUrl() + "meditation/index.html?#/detail")
        fun back() = main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        assertTrue(back())
        assertEquals("the page goes back first", 1, shadowOf(page).goBackInvocations)
        assertEquals(0, ShadowToast.shownToastCount())

        assertTrue(back())
        AppRun.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(main.getString(R.string.toast_exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)

        assertTrue(back())
        AppRun.idleUntil(300) { false }
        assertTrue("the second press leaves", shadowOf(main).isTaskMovedToBack)
        assertEquals("and says nothing more", 1, ShadowToast.shownToastCount())
    }
}
