package com.brivonia.meditation.playextra

import android.view.View
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.account.wechatRequest
import com.brivonia.meditation.play.PlayRun
import com.brivonia.meditation.view.pop.SharePopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's share: the share info, the share pop, and the playing period's page sent to WeChat. */
@RunWith(RobolectricTestRunner::class)
class PlayShareTest {

    @Test
    fun thePlayersShareSendsThePeriodsPageToWechat() {
        val play = PlayRun.playMeditation()
        play.findViewById<View>(IdRes.iv_share).performClick()
        assertTrue(AppRun.idleUntil { AppRun.latestPopup() is SharePopup })
        AppRun.latestPopup()!!.contentView.findViewById<View>(IdRes.img_share_friend).performClick()

        val sent = SendMessageToWX.Req().apply { fromBundle(AppRun.wechatRequest()!!.extras) }
        val link = (sent.message.mediaObject as WXWebpageObject).webpageUrl
        assertTrue(link, link.endsWith("meditation/index.html?#/playground?periodId=6012"))
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene)
    }
}
