package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.manage.ManagePlay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A meditation plays; the page then plays another one while the play service still runs. */
@RunWith(RobolectricTestRunner::class)
class PlayNextTest {

    @Test
    fun anotherMeditationPlaysWhileTheServiceRuns() {
        val main = PlayRun.openMainScreenAs(PlayRun.MEMBER)
        PlayRun.openRoute(main, PlayRun.playRoute(PlayRun.MEMBERS_MEDITATION))
        PlayRun.completeDownloads()
        PlayRun.awaitPlayer()
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice && ManagePlay.currentPeriod?.periodId == 6012L })

        PlayRun.openRoute(main, PlayRun.playRoute(PlayRun.FREE_MEDITATION))
        PlayRun.completeDownloads()
        PlayRun.awaitPlayer()
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice && ManagePlay.currentPeriod?.periodId == 6021L })
    }
}
