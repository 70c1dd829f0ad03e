package com.brivonia.meditation

import android.view.View
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.utils.getSpf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad that one launch caches is shown on the next, counts down, and can be skipped for good. */
@RunWith(RobolectricTestRunner::class)
class PhotoAdTest {

    @Test
    fun theNextLaunchShowsTheCachedAdAndSkippingItKeepsItAway() {
        val server = AppRun.server
        val now = System.currentTimeMillis()
        server.setBootAd("ad1", server.putFile("ad1.png", ByteArray(0)), now - 60_000, now + 3_600_000)
        AppRun.launchThroughConsent()
        assertTrue("the ad list is cached", AppRun.idleUntil { getSpf().getString("spf_photo_skip").orEmpty().contains("ad1") })

        AppRun.tapLauncherIcon()
        val photo = AppRun.awaitScreen(PhotoActivity::class.java) as PhotoActivity
        photo.onWindowFocusChanged(true)
        val skip = photo.binding!!.tvPhotoSkip
        assertEquals("3s 跳过", skip.text.toString())
        assertTrue("it counts down", AppRun.idleUntil { skip.text.toString() == "2s 跳过" })

        skip.performClick()
        assertTrue(photo.isFinishing)
        assertEquals("ad1", getSpf().getString("spf_photo_skip_version_split"))
        assertEquals("on to the main screen", 1, AppRun.startedOf(MeMainActivity::class.java).size)
        assertEquals("a skipped countdown routes no more", 0, AppRun.startedOf(MeMainActivity::class.java, 3000).size)

        AppRun.tapLauncherIcon()
        AppRun.awaitScreen(MeMainActivity::class.java)
        assertNull("a skipped ad is not shown again", AppRun.awaitScreen(PhotoActivity::class.java, 2000))
    }
}
