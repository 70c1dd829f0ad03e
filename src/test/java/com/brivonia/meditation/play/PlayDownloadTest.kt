package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.h5.H5Run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The downloaded period is in the page's cache check; a file the player can't play is downloaded again. */
@RunWith(RobolectricTestRunner::class)
class PlayDownloadTest {

    private fun cacheOf(main: com.brivonia.meditation.MeMainActivity, periodId: Long): String? {
        val tab = H5Run.tab(main, 2)
        H5Run.callBridge(tab, "wwyyCheckMeditationAudioCache", """{"successCb":"cache$periodId","params":"{\"periodId\":$periodId}"}""")
        return H5Run.awaitCallback(tab, "cache$periodId")
    }

    @Test
    fun theDownloadIsCachedAndADamagedFileIsDownloadedAgain() {
        val main = PlayRun.openMainScreenAs(PlayRun.MEMBER)
        PlayRun.openRoute(main, PlayRun.playRoute(PlayRun.MEMBERS_MEDITATION))
        val first = PlayRun.completeDownloads().single()
        assertTrue(cacheOf(main, 6012)!!.contains("\"available\":true"))
        assertTrue(cacheOf(main, 6011)!!.contains("\"available\":false"))

        PlayRun.damage(first)
        PlayRun.awaitPlayer()
        PlayRun.play(1000)
        assertFalse("the damaged file is deleted", first.exists())
        val second = PlayRun.completeDownloads().single()
        assertEquals(2, AppRun.server.calls("wwyy/meditation/getPeriodPlayUrl").size)
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice })
        assertEquals(second.path, ManagePlay.currentPeriod!!.filePath)
    }
}
