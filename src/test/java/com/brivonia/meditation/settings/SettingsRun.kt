package com.brivonia.meditation.settings

import android.app.Activity
import android.widget.EditText
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.account.logInWithWechat
import com.brivonia.meditation.account.openRoute
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.melrenia.des.widget.views.verify.VerifyEditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Settings steps a user takes, for tests. */
object SettingsRun {
    /** Logged in with WeChat, the profile page opens the settings screen by its route; kept to come back to. */
    fun openSettings(): ActivityController<SettingActivity> {
        val main = AppRun.logInWithWechat()
        AppRun.openRoute(main, "setting_meditation")
        return awaitController(SettingActivity::class.java)
    }

    /** Creates the next started activity of cls (others passed over) and keeps its controller. */
    fun <T : Activity> awaitController(cls: Class<T>): ActivityController<T> {
        var found: ActivityController<T>? = null
        AppRun.idleUntil {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (intent?.component?.className == cls.name) found = Robolectric.buildActivity(cls, intent).setup()
            found != null
        }
        return checkNotNull(found) { "${cls.simpleName} not started" }
    }

    /** The user comes back to the screen from one opened above it. */
    fun <T : Activity> ActivityController<T>.comeBack(): T = pause().stop().restart().start().resume().get()

    /** Types the code into the code boxes, a digit a box. */
    fun VerifyEditText.type(code: String) = code.forEachIndexed { i, c -> (getChildAt(i) as EditText).setText(c.toString()) }

    val SettingActivity.shown: List<String> get() = AppRun.texts(window.decorView)
}
