package com.brivonia.meditation.push

import android.net.Uri
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.PopupPushActivity
import com.brivonia.meditation.business.splash.MSplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private fun sent(kind: String, apps: List<String>, key: String) =
        apps.flatMap { AppRun.server.calls("wwyy/$it/$kind") }.map { it[key] }

    @Test
    fun aLinkSendsItsEventAndATappedPushItsLog() {
        val main = AppRun.startToMainScreen()
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(PushRun.feedbackPage))
        PushRun.startInRunningTask(link.setClass(main, MSplashActivity::class.java))
        assertTrue("the link's event is sent at once", AppRun.idleUntil {
            "applink_click" in sent("statistics/log", listOf("qa", "activity", "fun", "talking", "meditation"), "eventKey")
        })

        Robolectric.buildActivity(PopupPushActivity::class.java,
            android.content.Intent(main, PopupPushActivity::class.java).putExtra("wwyy", PushRun.routeMessage(PushRun.feedbackPage))).setup()
        PushRun.startInRunningTask()
        assertTrue("the tap is logged with its code", AppRun.idleUntil {
            "9001" in sent("appLog", listOf("zixun", "fun", "meditation", "talking"), "code")
        })
    }
}
