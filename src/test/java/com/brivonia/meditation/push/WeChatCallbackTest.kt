package com.brivonia.meditation.push

import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.startedOf
import com.brivonia.meditation.WeChatApp
import com.brivonia.meditation.wxapi.WXPayEntryActivity
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.utils.MessageEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {
    private val events = ArrayList<MessageEvent>()

    @Subscribe
    fun on(event: MessageEvent) {
        events += event
    }

    @Test
    fun aPayReplyIsPassedOnAndAMessageFromWeChatOpensItsRoute() {
        val main = AppRun.startToMainScreen()
        EventBus.getDefault().register(this)
        WeChatApp.reply(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; extData = "order-1" }, WXPayEntryActivity::class.java)
        AppRun.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(main.getString(com.brivonia.meditation.StringRes2.toast_pay_cancel), ShadowToast.getTextOfLatestToast())
        val state = events.single { it.what == 6 }.msg as JsPayStateBean
        assertFalse(state.isSuccess)
        assertEquals("order-1", state.exData)

        // the route comes back to the main screen (single task), which opens it
        WeChatApp.request(ShowMessageFromWX.Req().apply {
            message = WXMediaMessage().apply { messageExt = Uri.encode("""{"url":"${PushRun.feedbackPage}"}""") }
        })
        AppRun.startedOf(MeMainActivity::class.java).forEach { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, it) }
        PushRun.assertPageOpens(PushRun.feedbackPage)
    }
}
