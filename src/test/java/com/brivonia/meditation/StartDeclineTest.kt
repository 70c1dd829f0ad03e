package com.brivonia.meditation

import android.view.View
import app.resources.ViewIds
import com.brivonia.meditation.business.splash.SplashinitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartDeclineTest {

    @Test
    fun decliningTheConsentClosesTheAppWithoutTheMainScreen() {
        AppRun.tapLauncherIcon()
        val splash = AppRun.awaitActivity(SplashinitActivity::class.java)!!
        assertTrue(AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true })

        AppRun.latestPopup()!!.contentView.findViewById<View>(ViewIds.tv_privacy_disagree).performClick()

        assertTrue(AppRun.idleUntil { splash.isFinishing })
        assertNull("no main screen", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val agree = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("spf_agree", true)
        assertEquals("the next launch asks again", true, agree)
    }
}
