package com.brivonia.meditation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.brivonia.meditation.view.pop.TicketClipPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One launch of the app: a ticket copied before the app opens shows its meditation on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ClipTicketTest {

    @Test
    fun copiedTicketShowsTheTicketPopOfItsMeditation() {
        AppRun.server.setMeditation(501, "晚间放松", 2)
        AppRun.server.setTicketRoute(
            "T501",
            """{"type":"page","businessType":21,"businessId":"501","extra":{"path":"app","params":{"url":"playAudio"}}}"""
        )
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "打开冥想 #kjmx#T501#kjmx# 收听"))

        val main = AppRun.startToMainScreen()
        main.onWindowFocusChanged(true)

        // a pop that comes before the focus waits a second for it
        assertTrue(AppRun.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (main.yanPop.pop as? TicketClipPop)?.isShowing == true })
        assertEquals("T501", AppRun.server.calls("wwyy/meditation/promotion/getRouteInfo").single()["encodeTicket"])
        assertTrue(AppRun.texts(main.yanPop.pop!!.contentView).contains("晚间放松"))
        assertEquals("the ticket is used once", "", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
