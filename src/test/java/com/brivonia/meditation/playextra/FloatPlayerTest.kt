package com.brivonia.meditation.playextra

import android.view.View
import android.widget.TextView
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.R
import com.brivonia.meditation.awaitScreen
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.play.PlayRun
import com.melrenia.des.common.model.ARouterParamBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

/** Back from the player leaves the float player over the app (overlay allowed): play/pause from it, a tap opens the player of what plays. */
@RunWith(RobolectricTestRunner::class)
class FloatPlayerTest {

    @Test
    fun backLeavesTheFloatPlayerWhichPausesAndReturns() {
        ShadowSettings.setCanDrawOverlays(true)
        val play = PlayRun.playMeditation(meditationId = 603)
        PlayExtraRun.back(play)
        assertTrue(play.isFinishing)
        val float = PlayExtraRun.awaitFloat()!!
        assertEquals("溪流", float.findViewById<TextView>(R.id.tv_title).text.toString())
        val button = float.findViewById<View>(R.id.iv_play)
        assertTrue("shows playing", AppRun.idleUntil { ManagePlay.isPlayingVoice && button.isSelected })
        button.performClick()
        assertTrue(AppRun.idleUntil { !ManagePlay.isPlayingVoice && !button.isSelected })
        button.performClick()
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice && button.isSelected })
        float.findViewById<View>(R.id.iv_to_play).performClick()
        val again = AppRun.awaitScreen(ActivityPlay::class.java) as ActivityPlay
        assertEquals(1, again.intent.getIntExtra("ARouterParamBean_Soure", 0))
        assertEquals(603L, (again.intent.getSerializableExtra("ARouterParamBean") as ARouterParamBean).meditationId)
    }
}
