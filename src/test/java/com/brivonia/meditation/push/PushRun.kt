package com.brivonia.meditation.push

import android.app.Activity
import android.content.Intent
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.WebActivity
import com.melrenia.des.common.http.ApiH5
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push host's and the system's part for these tests. */
object PushRun {
    val feedbackPage get() = ApiH5.hostH5 + "meditation/index.html#/feedback"

    /** A pushed route as the push server sends it: a message (classify 2, type 1) whose extra names the page. */
    fun routeMessage(url: String): String =
        """{"msgClassify":"2","msgType":"1","extra":${org.json.JSONObject.quote("""{"url":"$url"}""")}}"""

    /** Starts the screen the app asked for the way the system does inside the app's running task. */
    fun startInRunningTask(intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        shadowOf(controller.get()).setIsTaskRoot(false)
        return controller.setup().get()
    }

    fun assertPageOpens(url: String) {
        val web = AppRun.awaitActivity(WebActivity::class.java)!!
        assertTrue(AppRun.idleUntil { AppRun.loadedUrls(web).contains(url) })
    }
}
