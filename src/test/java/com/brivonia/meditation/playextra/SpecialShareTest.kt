package com.brivonia.meditation.playextra

import android.view.View
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.WeChatApp
import com.brivonia.meditation.account.wechatRequest
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.play.PlayRun
import com.brivonia.meditation.view.pop.SharePopup
import com.melrenia.des.utils.MessageEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A topic (type 26) meditation: back from its player, the float player (paused) opens the topic
 * player (so does the play notification); its share fetches the share info, the share pop's WeChat
 * friend button sends the page's link to WeChat, and WeChat's reply reaches WXEntryActivity (event 160).
 */
@RunWith(RobolectricTestRunner::class)
class SpecialShareTest {

    class Events {
        val seen = ArrayList<MessageEvent>()
        @Subscribe fun on(event: MessageEvent) { seen += event }
    }

    @Test
    fun theFloatOpensTheTopicPlayerWhoseShareReachesWechat() {
        val special = PlayExtraRun.openTopicPlayerFromFloat()
        assertEquals(26, special.paramBean?.parentBusinessType)
        val notification = shadowOf(PlayRun.service!!).lastForegroundNotification
        assertEquals("the notification leads to the topic player too", ActivitySpecialPlay::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        special.findViewById<View>(IdRes.ic_play_share).performClick()
        assertTrue(AppRun.idleUntil { AppRun.latestPopup() is SharePopup })
        assertEquals("1", AppRun.server.calls("wwyy/meditation/vip/shareInfo").single()["type"])
        AppRun.latestPopup()!!.contentView.findViewById<View>(IdRes.img_share_friend).performClick()

        val sent = SendMessageToWX.Req().apply { fromBundle(AppRun.wechatRequest()!!.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene)
        val link = (sent.message.mediaObject as WXWebpageObject).webpageUrl
        assertEquals(AppRun.server.baseUrl() + "meditation/index.html?#/playground?periodId=6031&parentMeditationId=603&parentBusinessType=26", link)

        val events = Events().also { EventBus.getDefault().register(it) }
        val entry = WeChatApp.reply(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = sent.transaction })
        assertTrue(entry.isFinishing)
        assertTrue(events.seen.any { it.what == 160 && it.msg != null })
    }
}
