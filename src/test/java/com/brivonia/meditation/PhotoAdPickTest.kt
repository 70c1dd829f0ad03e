package com.brivonia.meditation

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.model.AdBean
import com.melrenia.des.utils.getSpf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoAdPickTest {

    private fun startedAd(): Intent? {
        var intent: Intent? = null
        AppRun.idleUntil(3000) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == PhotoActivity::class.java.name) intent = next
            intent != null
        }
        return intent
    }

    @Test
    fun onlyAdsInTheirTimeAndNotSkippedAreShownInTurnAndAClickedVideoAdRoutesOnce() {
        val main = AppRun.launchThroughConsent()
        val now = System.currentTimeMillis()
        fun ad(id: String, from: Long, to: Long, marked: Boolean = false, type: String = "0") =
            """{"id":"$id","materialType":"$type","materialUrl":"${AppRun.server.baseUrl()}files/$id","displayTime":"2","extra":"{}","startTime":${now + from},"endTime":${now + to},"showTime":$marked}"""
        val ads = listOf(
            ad("old", -7200_000, -3600_000), ad("skipped", -60_000, 3600_000), ad("c", -60_000, 3600_000),
            ad("d", -60_000, 3600_000, marked = true, type = "1"), ad("later", 3600_000, 7200_000)
        )
        getSpf().putString("spf_photo_skip", """{"versionCode":"4","adList":[${ads.joinToString(",")}]}""").commit()
        getSpf().putString("spf_photo_skip_version_split", "x,skipped").commit()

        val shown = (1..3).map { main.openPhotoActivity(); startedAd() }
        assertEquals(listOf("d", "c", "d"), shown.map { (it!!.getSerializableExtra("photo") as AdBean).id })

        val photo = Robolectric.buildActivity(PhotoActivity::class.java, shown[0]).setup().get()
        assertEquals("a video ad plays on the surface", View.VISIBLE, photo.binding!!.surfacePhoto.visibility)
        photo.onWindowFocusChanged(true)
        ARouter.openDebug()
        photo.binding!!.photoClickArea.performClick()
        assertTrue(photo.isFinishing)
        assertTrue(AppRun.idleUntil { AppRun.routeAsks("/meditation/ActivityMain") == 1 })
        assertFalse("the cancelled countdown does not route again", AppRun.idleUntil(2500) { AppRun.routeAsks("/meditation/ActivityMain") > 1 })
    }
}
