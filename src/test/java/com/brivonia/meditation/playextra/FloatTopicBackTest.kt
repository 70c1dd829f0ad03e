package com.brivonia.meditation.playextra

import com.brivonia.meditation.AppRun
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back from the topic player leaves the float player over the app, as back from the player does. */
@RunWith(RobolectricTestRunner::class)
class FloatTopicBackTest {

    @Test
    fun backFromTheTopicPlayerLeavesTheFloat() {
        val special = PlayExtraRun.openTopicPlayerFromFloat()
        PlayExtraRun.back(special)
        assertTrue(AppRun.idleUntil { special.isFinishing })
        PlayExtraRun.destroyFinished()
        assertTrue(special.isDestroyed)
        assertNotNull("the float stays", PlayExtraRun.awaitFloat())
    }
}
