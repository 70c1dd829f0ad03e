package com.brivonia.meditation

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetChangeTest {

    @Test
    fun losingTheConnectionSaysSoOnceAndItsReturnIsNoted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE) // granted at install
        val main = AppRun.launchThroughConsent()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        assertTrue("the main screen listens to the network", AppRun.idleUntil { connectivity.networkCallbacks.isNotEmpty() })
        val callback = connectivity.networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)
        val offline = main.getString(R.string.toast_net_close)

        callback.onLost(wifi)
        AppRun.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        assertFalse(main.netConnect)

        callback.onUnavailable()
        AppRun.idleUntil(300) { false }
        assertEquals("still offline: no second toast", 1, ShadowToast.shownToastCount())

        callback.onAvailable(wifi)
        assertTrue(main.netConnect)
    }
}
