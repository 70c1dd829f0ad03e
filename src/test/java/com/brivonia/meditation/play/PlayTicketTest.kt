package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.databinding.DialogClipMBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A copied ticket's pop plays its meditation: it shows the download, and closes when the player opens. */
@RunWith(RobolectricTestRunner::class)
class PlayTicketTest {

    @Test
    fun theTicketPopShowsTheDownloadAndClosesWhenThePlayerOpens() {
        val pop = PlayRun.openTicketPop(PlayRun.MEMBERS_MEDITATION)
        val views = DialogClipMBinding.bind(pop.contentView)
        views.tvClipGo.performClick()

        var progressShown = false
        PlayRun.completeDownloads { progressShown = views.imgClipProgress.isShown && !views.tvClipGo.isShown }
        assertTrue("the pop shows the download's progress", progressShown)
        PlayRun.awaitPlayer()
        assertFalse("the pop closes when the player opens", pop.isShowing)
    }
}
