package com.brivonia.meditation.push

import android.content.Intent
import android.net.Uri
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.splash.MSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /** The link as the system hands it on: to the activity the manifest's filters pick. */
    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = org.robolectric.RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0)
        assertEquals(listOf(MSplashActivity::class.java.name), found.map { it.activityInfo.name })
        PushRun.startInRunningTask(intent.setClassName(found[0].activityInfo.packageName, found[0].activityInfo.name))
    }

    @Test
    fun anOpenLinkAndAnAppLinkOpenTheirPages() {
        AppRun.startToMainScreen()
        open("brivonia://open?extra=" + Uri.encode("""{"url":"${PushRun.feedbackPage}"}"""))
        PushRun.assertPageOpens(PushRun.feedbackPage)

        val appLink = PushRun.feedbackPage.replace("#/feedback", "#/sleep/list")
        open(appLink)
        PushRun.assertPageOpens(appLink)
    }
}
