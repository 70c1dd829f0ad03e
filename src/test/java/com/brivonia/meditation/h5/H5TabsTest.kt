package com.brivonia.meditation.h5

import android.content.Intent
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.utils.eventPost
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5TabsTest {

    @Test
    fun tabsSwitchBySwipeByEventSevenAndByTheMainPositionExtra() {
        val main = H5Run.openMainScreen()
        val host = AppRun.server.baseUrl()
        assertEquals("each tab's web view loads its page", host + "meditation/index.html#/sleep",
            shadowOf(H5Run.webView(H5Run.tab(main, 1))).lastLoadedUrl)
        val pager = main.binding!!.viewPager

        // a swipe to the left goes on to the next tab
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        AppRun.idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)

        eventPost(7, 3)
        AppRun.idleUntil { pager.currentItem == 3 }
        assertEquals("event 7 carries the tab index", 3, pager.currentItem)
        eventPost(7, "2")
        assertEquals("a payload that is no index is ignored", 3, pager.currentItem)

        newIntent(main, 2)
        assertEquals(2, pager.currentItem)
        newIntent(main, 4)
        assertEquals("an index past the tabs leaves the tab", 2, pager.currentItem)
    }

    /** The system hands the running main screen a new intent (it is started again). */
    private fun newIntent(main: MeMainActivity, position: Int) {
        val intent = Intent(main, MeMainActivity::class.java).putExtra("key_main_position", position)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        AppRun.idleUntil { true }
    }
}
