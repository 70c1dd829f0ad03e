package com.brivonia.meditation.play

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.WebActivity
import com.brivonia.meditation.awaitScreen
import com.brivonia.meditation.business.play.manage.ManagePlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user who is not a member: a members' meditation opens the membership page, a free one plays. */
@RunWith(RobolectricTestRunner::class)
class PlayMembershipTest {

    @Test
    fun aMembersMeditationOpensTheMembershipPageAndAFreeOnePlays() {
        val main = PlayRun.openMainScreenAs(PlayRun.NOT_MEMBER)
        PlayRun.openRoute(main, PlayRun.playRoute(PlayRun.MEMBERS_MEDITATION))
        val web = AppRun.awaitScreen(WebActivity::class.java)!!
        assertTrue(AppRun.idleUntil { AppRun.loadedUrls(web).any { it?.contains("component=checkMember#/webHook") == true } })

        PlayRun.openRoute(main, PlayRun.playRoute(PlayRun.FREE_MEDITATION))
        PlayRun.completeDownloads()
        PlayRun.awaitPlayer()
        assertTrue(AppRun.idleUntil { ManagePlay.isPlayingVoice })
        assertEquals(listOf("6021"), AppRun.server.calls("wwyy/meditation/getPeriodPlayUrl").map { it["periodId"] })
    }
}
