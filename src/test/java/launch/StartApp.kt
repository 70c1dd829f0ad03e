package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.business.splash.SplashinitActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): plays the host's part of a launcher-icon tap on a fresh install,
 * with the API stand-in server started and the app pointed at it through its host settings.
 * Prints each screen reached and saves a PNG of the last one in target/start/.
 * -Dstart.consent=decline declines the consent instead of accepting it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        AppRun.pointAppAtServer()
        println("API stand-in server: ${AppRun.server.baseUrl()}")
        AppRun.tapLauncherIcon()
        val splash = AppRun.awaitActivity(SplashinitActivity::class.java) ?: return println("no first-run screen")
        AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true }
        val consent = AppRun.latestPopup()
        println(screen(splash, consent?.contentView))
        if (consent == null || !consent.isShowing) return save(splash, null)
        if (System.getProperty("start.consent") == "decline") {
            consent.contentView.findViewById<View>(ViewIds.tv_privacy_disagree).performClick()
            AppRun.idleUntil { splash.isFinishing }
            return println("consent declined: the app closes (${splash.javaClass.simpleName} finishing=${splash.isFinishing})")
        }
        consent.contentView.findViewById<View>(ViewIds.tv_privacy_agree).performClick()
        val main = AppRun.awaitActivity(MeMainActivity::class.java) ?: return println("no main screen")
        AppRun.idleUntil { AppRun.loadedUrls(main).filterNotNull().size >= 4 }
        println(screen(main, null))
        AppRun.loadedUrls(main).forEachIndexed { i, url -> println("  tab page ${i + 1}: $url") }
        save(main, null)
    }

    private fun screen(activity: Activity, popup: View?): String {
        val b = StringBuilder("== screen: ${activity.javaClass.name}\n")
        b.append("   texts: ${AppRun.texts(activity.window.decorView)}\n")
        if (popup != null) b.append("   pop-up: ${AppRun.texts(popup)}\n")
        return b.toString()
    }

    private fun save(activity: Activity, popup: View?) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        popup?.draw(Canvas(bitmap))
        val file = File("target/start/last-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
