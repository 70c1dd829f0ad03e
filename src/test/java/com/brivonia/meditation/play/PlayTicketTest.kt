package com.brivonia.meditation.play

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.databinding.DialogClipMBinding
import com.brivonia.meditation.view.pop.TicketClipPop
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
        AppRun.server.setTicketRoute("T601", PlayRun.playRoute(PlayRun.MEMBERS_MEDITATION))
        (PlayRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "#kjmx#T601#kjmx#"))
        val main = PlayRun.openMainScreenAs(PlayRun.MEMBER)
        main.onWindowFocusChanged(true)
        // the pop waits for the window's focus, looking again each second
        assertTrue(AppRun.idleUntil { PlayRun.play(1000); (main.yanPop.pop as? TicketClipPop)?.isShowing == true })
        val pop = main.yanPop.pop as TicketClipPop
        val views = DialogClipMBinding.bind(pop.contentView)
        views.tvClipGo.performClick()

        var progressShown = false
        PlayRun.completeDownloads { progressShown = views.imgClipProgress.isShown && !views.tvClipGo.isShown }
        assertTrue("the pop shows the download's progress", progressShown)
        PlayRun.awaitPlayer()
        assertFalse("the pop closes when the player opens", pop.isShowing)
    }
}
