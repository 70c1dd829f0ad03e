package com.brivonia.meditation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivonia.meditation.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Plays the WeChat app, which can't be had here: hands the app's callback activity the intent that
 * WeChat sends back after an auth, share or subscribe request, or with a message of its own.
 */
object WeChatApp {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun intentFor(bundle: Bundle, cls: Class<out Activity>): Intent {
        val content = "weixin://sendresp?appid=stand-in"
        val sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT
        return Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", WECHAT_PACKAGE)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WECHAT_PACKAGE))
    }

    /** Hands the reply to the activity (WXEntryActivity unless given) as WeChat would start it. */
    fun reply(resp: BaseResp, cls: Class<out Activity> = WXEntryActivity::class.java): Activity =
        Robolectric.buildActivity(cls, intentFor(Bundle().also { resp.toBundle(it) }, cls)).setup().get()

    /** A message WeChat itself sends the app (a request, not a reply). */
    fun request(req: BaseReq, cls: Class<out Activity> = WXEntryActivity::class.java): Activity =
        Robolectric.buildActivity(cls, intentFor(Bundle().also { req.toBundle(it) }, cls)).setup().get()

    /** The user agreed in WeChat: the auth reply with a code. */
    fun authorize(code: String, state: String? = null): Activity =
        reply(SendAuth.Resp().also { it.code = code; it.state = state; it.errCode = BaseResp.ErrCode.ERR_OK })
}
