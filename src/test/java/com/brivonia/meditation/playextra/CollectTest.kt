package com.brivonia.meditation.playextra

import com.brivonia.meditation.AppRun
import com.melrenia.des.common.UserInfoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A logged-in user's favourite button on the timer player: the server keeps the favourite and the player shows it; a second tap takes it out. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @Test
    fun theFavouriteIsKeptAndShown() {
        val collect = PlayExtraRun.playTimerMeditation().binding!!.ivCollect
        val userKey = UserInfoStore.getCachedUser()!!.userKey!!
        assertTrue(collect.isShown)
        assertFalse(collect.isSelected)
        collect.performClick()
        assertTrue(AppRun.idleUntil { AppRun.server.favourites(userKey) == setOf("603") })
        assertTrue(collect.isSelected)
        collect.performClick()
        assertTrue(AppRun.idleUntil { AppRun.server.favourites(userKey).isEmpty() })
        assertFalse(collect.isSelected)
        assertEquals(listOf("2", "1"), AppRun.server.calls("wwyy/meditation/collect").map { it["addOrSub"] })
    }
}
