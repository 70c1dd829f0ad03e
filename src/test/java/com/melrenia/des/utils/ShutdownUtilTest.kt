package com.melrenia.des.utils

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShutdownUtilTest {

    @Test
    fun secondBackWithinThreeSecondsMovesTheTaskBackAndALaterOneStartsOver() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<Boolean>()

        ShutdownUtil.now(activity) { calls += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), calls)
        assertFalse(activity.isFinishing)

        ShutdownUtil.now(activity) { calls += it }
        assertEquals(listOf(true, false), calls)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ShutdownUtil.now(activity) { calls += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.last())
    }
}
