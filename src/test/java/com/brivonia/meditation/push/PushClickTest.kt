package com.brivonia.meditation.push

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.PopupPushActivity
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushClickTest {

    @Test
    fun aTappedPushOpensItsRouteInTheRunningApp() {
        val main = AppRun.startToMainScreen()
        // the vendor channel opens the app's notification screen with the push's extras
        val tap = android.content.Intent(main, PopupPushActivity::class.java).putExtra("wwyy", PushRun.routeMessage(PushRun.feedbackPage))
        Robolectric.buildActivity(PopupPushActivity::class.java, tap).setup()
        PushRun.startInRunningTask()
        PushRun.assertPageOpens(PushRun.feedbackPage)
    }
}
