package com.brivonia.meditation.account

import android.view.View
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.melrenia.des.widget.dialog.DialogLoginOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A logged-in user logs out on the settings screen; pages then see a logged-out user. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsTheUser() {
        val main = AppRun.logInWithWechat()
        val settings = AppRun.openSettings(main)
        settings.findViewById<View>(IdRes.tv_logout).performClick()
        AppRun.idleUntil { settings.supportFragmentManager.fragments.any { it is DialogLoginOut } }
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DialogLoginOut>().single()
        dialog.requireView().findViewById<View>(ViewIds.lin_loginout).performClick()

        assertTrue(AppRun.idleUntil { settings.isFinishing })
        assertEquals(1, AppRun.server.calls("wwyy/meditation/user/logout").size)
        assertEquals("""{"isLogin":false}""", AppRun.pageUserInfo(main))
    }
}
