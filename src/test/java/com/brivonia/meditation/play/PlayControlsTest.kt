package com.brivonia.meditation.play

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.view.pop.LoopTipPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's controls: the guide, the auto-hiding panel, play/pause, seek, loop, and back's exit confirmation. */
@RunWith(RobolectricTestRunner::class)
class PlayControlsTest {

    @Test
    fun guidePanelPlayPauseSeekLoopAndExit() {
        val play = PlayRun.playMeditation(more = ""","BACKSTAGE":"0"""")
        val v = play.binding!!
        play.onWindowFocusChanged(true)
        val guide = AppRun.latestPopup()!!
        assertTrue("the play guide shows over the loop button", guide.isShowing)
        guide.dismiss()
        PlayRun.play(5100)
        assertFalse("the panel hides after 5 s", v.ivPlay.isShown)
        v.root.performClick()
        assertTrue(v.ivPlay.isShown)

        v.ivPlay.performClick()
        assertTrue(AppRun.idleUntil { !ManagePlay.isPlayingVoice })
        v.ivPlay.performClick()
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice })

        // a drag on the ring from its bottom point: half of the 15 s
        val bar = v.seekBar
        val x = bar.width / 2f
        val y = bar.height / 2f + (minOf(bar.width, bar.height) / 2f - 6 * bar.resources.displayMetrics.density)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        PlayRun.play(1000)
        assertTrue("" + bar.progress, bar.progress >= 7500f)
        assertTrue(v.tvProgress.text.toString(), v.tvProgress.text.endsWith("/00:15"))

        v.ivLock.performClick()
        val tip = AppRun.latestPopup() as LoopTipPop
        assertTrue(tip.isShowing && PlayRun.service!!.player!!.isLoop)
        assertTrue(AppRun.texts(tip.contentView).single().startsWith("已打开当前音频循环"))
        PlayRun.play(2100)
        assertFalse("the tip closes after 2 s", tip.isShowing)

        fun back() {
            play.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            play.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        back()
        val exit = AppRun.latestPopup()!!
        assertTrue(exit.isShowing)
        exit.contentView.findViewById<android.view.View>(R.id.tv_play_sure).performClick()
        assertFalse("继续播放 closes the pop", exit.isShowing)
        val before = bar.progress
        PlayRun.play(1000)
        assertFalse(play.isFinishing)
        assertTrue("the player plays on", ManagePlay.isPlayingVoice && bar.progress > before)
        back()
        assertTrue(exit.isShowing)
        exit.contentView.findViewById<android.view.View>(R.id.tv_exit_sure).performClick()
        assertTrue(play.isFinishing)
    }
}
