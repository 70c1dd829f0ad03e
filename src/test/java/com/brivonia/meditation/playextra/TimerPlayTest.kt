package com.brivonia.meditation.playextra

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.play.PlayRun
import com.brivonia.meditation.view.pop.SpecialTimePop
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Timer play (type 27, a logged-in user): the chosen minutes are played and then the meditation is finished (finishPeriod finishes a type-27 meditation). */
@RunWith(RobolectricTestRunner::class)
class TimerPlayTest {

    @Test
    fun theChosenMinutesPlayThenTheMeditationIsFinished() {
        val play = PlayExtraRun.playTimerMeditation()
        val timer = play.binding!!.tvTimer
        assertTrue(timer.isShown)
        timer.performClick()
        val pop = AppRun.latestPopup() as SpecialTimePop
        val picker = pop.contentView.findViewById<NumberPickerView>(R.id.wheelview_time)
        assertEquals("30", picker.getContentByCurrValue())
        picker.value = 0
        pop.contentView.findViewById<android.view.View>(R.id.tv_time_sure).performClick()
        assertFalse(pop.isShowing)
        PlayRun.play(290_000)
        assertTrue("still playing after 4 min 50 s", ManagePlay.isPlayingVoice)
        val finished = { AppRun.server.calls("wwyy/meditation/finishMeditation").map { it["meditationId"] } }
        assertEquals(emptyList<String>(), finished())
        PlayRun.play(15_000)
        assertTrue(AppRun.idleUntil { finished() == listOf("603") })
        assertFalse(ManagePlay.isPlayingVoice)
    }
}
