package com.brivonia.meditation

import android.content.Intent
import android.view.View
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.model.AdBean
import com.melrenia.des.utils.getSpf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PhotoAdPickTest {

    private fun startedAd(): Intent? {
        var intent: Intent? = null
        AppRun.idleUntil(10000) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == PhotoActivity::class.java.name) intent = next
            intent != null
        }
        return intent
    }

    @Test
    fun onlyAdsInTheirTimeAndNotSkippedAreShownInTurnAndAClickedVideoAdRoutesOnce() {
        val main = AppRun.launchThroughConsent()
        // the start's own ad list load stores its answer first (it would overwrite the list below)
        assertTrue(AppRun.idleUntil { getSpf().contains("spf_photo_vip_skip_points_version") })
        val now = System.currentTimeMillis()
        val page = AppRun.server.baseUrl() + "meditation/index.html#/feedback"
        fun ad(id: String, from: Long, to: Long, marked: Boolean = false, type: String = "0") =
            """{"id":"$id","materialType":"$type","materialUrl":"${AppRun.server.baseUrl()}files/$id","displayTime":"2","extra":"{\"url\":\"$page\"}","startTime":${now + from},"endTime":${now + to},"showTime":$marked}"""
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
        photo.binding!!.photoClickArea.performClick()
        assertTrue(photo.isFinishing)
        val toMain = AppRun.startedOf(MeMainActivity::class.java).single()
        assertEquals("the cancelled countdown does not route again", 0, AppRun.startedOf(MeMainActivity::class.java, 2500).size)
        // the running main screen (singleTask) gets the intent, as the system delivers it, and opens the ad's page
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ReflectionHelpers.ClassParameter(Intent::class.java, toMain))
        val web = AppRun.startedOf(WebActivity::class.java).single()
        assertEquals(page, (web.getSerializableExtra("intent_param") as H5ParamBean).url)
    }
}
