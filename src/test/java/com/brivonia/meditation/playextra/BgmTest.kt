package com.brivonia.meditation.playextra

import android.view.KeyEvent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.play.PlayRun
import com.brivonia.meditation.view.pop.MusicPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's music button: the music list from getAllBgm, a track downloaded and played under the meditation, its volume. */
@RunWith(RobolectricTestRunner::class)
class BgmTest {

    @Test
    fun aTrackPlaysUnderTheMeditationAtTheChosenVolume() {
        val play = PlayRun.playMeditation()
        play.binding!!.ivBgm.performClick()
        assertTrue(AppRun.idleUntil { AppRun.latestPopup() is MusicPop })
        val pop = AppRun.latestPopup() as MusicPop
        val list = pop.contentView.findViewById<RecyclerView>(R.id.rv_music)
        AppRun.idleUntil { list.childCount == 1 }
        assertEquals(listOf("雨声"), AppRun.texts(list))
        list.getChildAt(0).performClick()
        PlayRun.completeDownloads()
        assertTrue(AppRun.idleUntil { ManagePlay.isBusy })
        assertEquals(901L, ManagePlay.bgPeriod!!.periodId)
        assertTrue("the meditation plays on", ManagePlay.isPlayingVoice)
        val volume = pop.contentView.findViewById<SeekBar>(R.id.sb_volume)
        assertEquals(50, volume.progress)
        while (volume.progress > 20) { volume.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)) }
        assertEquals(0.2f, ManagePlay.progress)
    }
}
