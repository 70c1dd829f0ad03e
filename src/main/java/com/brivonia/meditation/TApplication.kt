/*
 * Application subclass that, after base setup, pre-initialises UMConfigure and registers this
 * module's route table. The stored spf_agree flag, which counts as true when never set, decides
 * the channel value passed to preInit. When true, the value comes from SystemUtil.getChannelName;
 * otherwise it comes from HttpBase.resolveEntry(false). Both paths log the chosen value first.
 */
package com.brivonia.meditation

import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.brivonia.meditation.business.mine.login.LoginActivity
import com.brivonia.meditation.business.mine.login.WeChatActivity
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.spf

class TApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        if (spf.getBoolean("spf_agree", true)) {
            val channel = SystemUtil.getChannelName()
            Log.d("UWzhApplication", channel)
            UMConfigure.preInit(
                getInstance(),
                "YOUR_UMENG_APP_KEY",
                channel
            )
       } else {
            val entry = HttpBase.resolveEntry(false)
            Log.d("UWzhApplication", entry)
            UMConfigure.preInit(getInstance(), "YOUR_UMENG_APP_KEY", entry)
       }
    }

    override fun registerRoutes() {
        // Routes from the parent class are added first, then this module's group.
        super.registerRoutes()
        // The first argument names the group, and every path below starts with /meditation/ to
        // match it; paths must equal each class's @Route path, as /meditation/webview does for
        // WebActivity.
        addRoutes(
            "meditation",
            "/meditation/ActivityMain" to MeMainActivity::class.java,
            "/meditation/webview" to WebActivity::class.java,
            "/meditation/WechatActivity" to WeChatActivity::class.java,
            "/meditation/Logingmobile" to LoginActivity::class.java,
            "/meditation/SET" to SettingActivity::class.java,
            "/meditation/ActivityPlay" to ActivityPlay::class.java,
            "/meditation/ActivitySpecialPlay" to ActivitySpecialPlay::class.java,
            "/meditation/Open" to MedicatonProviderImpl::class.java,
            "/meditation/wechatshare" to WechatShareProvider::class.java,
            "/meditation/MConfig" to RouterConfigImpl::class.java
        )
    }
}
