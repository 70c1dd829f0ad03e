package com.brivonia.meditation.push

import android.os.Bundle
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.account.logInWithWechat
import com.melrenia.des.push.HMS.MyHMSService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushBindTest {

    private fun boundDevice(deviceId: String?) =
        AppRun.idleUntil(5000) { AppRun.server.calls("wwyy/article/push/bind").any { it["deviceId"] == deviceId } }

    @Test
    fun theRegisteredDeviceIsBoundOnLoginAndAVendorTokenWhenItArrives() {
        AppRun.logInWithWechat()
        val aliDeviceId = PushServiceFactory.getCloudPushService().deviceId
        assertNotNull("the main screen registered the push channel", aliDeviceId)
        assertTrue(boundDevice(aliDeviceId))
        assertEquals("ali", AppRun.server.calls("wwyy/article/push/bind").last()["phoneType"])

        // the vendor's push service hands the app its token
        Robolectric.buildService(MyHMSService::class.java).create().get().onNewToken("hms-token-1", Bundle())
        assertTrue(boundDevice("hms-token-1"))
        assertEquals("huawei", AppRun.server.calls("wwyy/article/push/bind").last()["phoneType"])
    }
}
