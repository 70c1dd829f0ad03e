package com.brivonia.meditation

import android.view.View
import com.brivonia.meditation.business.splash.SplashinitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTokenRetryTest {

    @Test
    fun aFailingTokenRequestEndsOnTheRetryButtonAndRetryGoesOn() {
        AppRun.server.failTokenRequests(3)
        AppRun.tapLauncherIcon()
        val splash = AppRun.awaitActivity(SplashinitActivity::class.java) as SplashinitActivity
        val binding = splash.binding!!
        assertTrue("three tries, then the retry button", AppRun.idleUntil { binding.errorLayout.visibility == View.VISIBLE })
        assertEquals(3, AppRun.server.calls("wwyy/article/user/refreshToken").size)
        assertTrue(binding.tvSplashLoad.isShown)

        binding.tvSplashLoad.performClick()

        assertTrue("retry with the server up goes on to consent", AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true })
        assertEquals(View.GONE, binding.errorLayout.visibility)
    }
}
