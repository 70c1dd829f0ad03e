package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.databinding.DialogClipMBinding
import com.brivonia.meditation.startedOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A download that keeps failing is tried four times in all; then the ticket pop closes and no player opens. */
@RunWith(RobolectricTestRunner::class)
class PlayDownloadFailTest {

    @Test
    fun aFailingDownloadIsRetriedThreeTimesThenThePopCloses() {
        val pop = PlayRun.openTicketPop(PlayRun.MEMBERS_MEDITATION)
        DialogClipMBinding.bind(pop.contentView).tvClipGo.performClick()

        assertEquals(4, PlayRun.failDownloads())
        assertTrue(AppRun.idleUntil { !pop.isShowing })
        assertTrue(AppRun.startedOf(ActivityPlay::class.java, 1000).isEmpty())
    }
}
