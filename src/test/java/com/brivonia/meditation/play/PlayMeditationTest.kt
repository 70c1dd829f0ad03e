package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.manage.ManagePlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member opens a meditation from the practice page: it is downloaded and the player plays it, showing its title and time. */
@RunWith(RobolectricTestRunner::class)
class PlayMeditationTest {

    @Test
    fun aMembersRouteDownloadsTheLastPeriodAndPlaysIt() {
        val play = PlayRun.playMeditation()
        val server = AppRun.server
        assertEquals("6012", server.calls("wwyy/meditation/getPeriodPlayUrl").single()["periodId"])
        assertTrue(ManagePlay.isPlayingVoice)
        val path = ManagePlay.currentPeriod!!.filePath!!
        assertTrue(path, path.endsWith(".mp4") && java.io.File(path).length() > 44)
        assertTrue(AppRun.texts(play.window.decorView).contains("第二节 观息"))
        // the time and the ring follow the playing file (15 s)
        PlayRun.play(1600)
        val v = play.binding!!
        assertEquals(15000f, v.seekBar.max)
        assertTrue("" + v.seekBar.progress, v.seekBar.progress >= 1000f)
        assertEquals("00:01/00:15", v.tvProgress.text.toString())
    }
}
