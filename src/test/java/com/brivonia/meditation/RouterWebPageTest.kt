package com.brivonia.meditation

import android.view.KeyEvent
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.jumpUrlWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One launch of the app: a full-screen page opened from a link, and back. */
@RunWith(RobolectricTestRunner::class)
class RouterWebPageTest {

    private fun back(activity: WebActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun linkOpensThePageAndBackGoesBackThenClosesIt() {
        val main = AppRun.startToMainScreen()
        val page = ApiH5.hostH5 + "meditation/index.html#/feedback"
        page.jumpUrlWeb(main)
        val web = AppRun.awaitActivity(WebActivity::class.java) as WebActivity
        assertTrue(AppRun.idleUntil { AppRun.loadedUrls(web).contains(page) })
        val view = AppRun.webViews(web.window.decorView).single()

        shadowOf(view).setCanGoBack(true)
        back(web)
        assertEquals("back steps back in the page's history", 1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)

        shadowOf(view).setCanGoBack(false)
        back(web)
        assertTrue("with no history back closes the page", web.isFinishing)
    }
}
