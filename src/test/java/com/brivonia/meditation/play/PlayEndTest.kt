package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.WebActivity
import com.brivonia.meditation.awaitScreen
import com.melrenia.des.utils.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** While a period plays it is recorded every 10 s; at its end it is finished and the practice-end page opens. */
@RunWith(RobolectricTestRunner::class)
class PlayEndTest {

    /** What the app posts to its pages' listeners as event 280. */
    class PageEvents {
        val ends = ArrayList<String>()

        @Subscribe
        fun onEvent(event: MessageEvent) {
            if (event.what == 280) ends += event.msg.toString()
        }
    }

    @Test
    fun aPeriodIsRecordedFinishedAndEndsOnThePracticeEndPage() {
        val events = PageEvents().also { EventBus.getDefault().register(it) }
        PlayRun.playMeditation()
        val server = AppRun.server
        PlayRun.play(13000)
        assertTrue("records at 2 s and 12 s", AppRun.idleUntil { server.playRecords(PlayRun.MEMBER) == 2 })
        assertEquals("6012", server.calls("wwyy/meditation/play/record")[0]["periodId"])

        PlayRun.play(3000)
        val end = AppRun.awaitScreen(WebActivity::class.java)!!
        assertTrue(AppRun.idleUntil {
            AppRun.loadedUrls(end).any { it?.contains("#/practiceEnd?periodId=6012&meditationId=601") == true }
        })
        assertEquals(listOf("period 6012"), server.finishes(PlayRun.MEMBER))
        assertTrue(events.ends.toString(), events.ends.any { "play-end" in it } && events.ends.any { "report-play-end" in it })
    }
}
