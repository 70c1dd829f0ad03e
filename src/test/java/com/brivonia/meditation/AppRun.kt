package com.brivonia.meditation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import com.brivonia.meditation.business.splash.MSplashActivity
import com.tencent.smtt.sdk.QbSdk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/**
 * Does the host's part for tests and the launcher: points the app at the API stand-in through the
 * app's own host settings, taps the launcher icon, creates each activity the app starts, and reads
 * what a screen shows.
 */
object AppRun {
    val server: ApiStandIn by lazy { ApiStandIn.start(0) }

    fun pointAppAtServer() {
        // a device without the X5 core: pages use the system web view, and nothing downloads a core
        QbSdk.forceSysWebView()
        // a device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f2c0e1a9b7d4c31")
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString("spf_api", server.baseUrl())
            .putString("spf_api_h5", server.baseUrl())
            .commit()
    }

    /** Runs the main looper (and lets background requests answer) until the condition holds. */
    fun idleUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun tapLauncherIcon(): Activity {
        pointAppAtServer()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MSplashActivity::class.java)
        return Robolectric.buildActivity(MSplashActivity::class.java, intent).setup().get()
    }

    /** Creates the next activity the app started, as the system would, or null when none was started. */
    fun nextActivity(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the started activities until one of the given class is created. */
    fun awaitActivity(cls: Class<out Activity>, timeoutMs: Long = 15000): Activity? {
        var found: Activity? = null
        idleUntil(timeoutMs) {
            val next = nextActivity()
            if (next != null && cls.isInstance(next)) found = next
            found != null
        }
        return found
    }

    fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    fun texts(view: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return out
    }

    fun webViews(view: View?): List<WebView> {
        val out = ArrayList<WebView>()
        fun walk(v: View) {
            if (v is WebView) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return out
    }

    fun loadedUrls(activity: Activity): List<String?> =
        webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl }

    /** From a fresh install through the consent pop (accepted) to the main screen. */
    /** A fresh install through consent to the main screen, once its four tab pages are loading. */
    fun startToMainScreen(): MeMainActivity =
        launchThroughConsent().also { main -> idleUntil { loadedUrls(main).filterNotNull().size == 4 } }
}

/** A fresh install's launch through consent to the main screen; beforeConsent runs while the consent pop shows. */
fun AppRun.launchThroughConsent(beforeConsent: () -> Unit = {}): MeMainActivity {
    tapLauncherIcon()
    awaitActivity(com.brivonia.meditation.business.splash.SplashinitActivity::class.java)
    idleUntil { latestPopup()?.isShowing == true }
    beforeConsent()
    latestPopup()!!.contentView.findViewById<View>(app.resources.ViewIds.tv_privacy_agree).performClick()
    return awaitActivity(MeMainActivity::class.java) as MeMainActivity
}

/** Like awaitActivity, passing over started intents that name no component (a system page). */
fun AppRun.awaitScreen(cls: Class<out Activity>, timeoutMs: Long = 15000): Activity? {
    var found: Activity? = null
    idleUntil(timeoutMs) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        if (intent != null && intent.component == null) {
            System.err.println("passed over " + shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        } else {
            val next = nextActivity()
            if (next != null && cls.isInstance(next)) found = next
        }
        found != null
    }
    return found
}

/** The activities of cls that the app starts within timeoutMs (waiting only until the first), others dropped. */
fun AppRun.startedOf(cls: Class<out Activity>, timeoutMs: Long = 3000): List<Intent> {
    val found = ArrayList<Intent>()
    idleUntil(timeoutMs) {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .filterTo(found) { it.component?.className == cls.name }
        found.isNotEmpty()
    }
    return found
}
