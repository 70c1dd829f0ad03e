package com.brivonia.meditation

import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.spf

class TApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        // A missing spf_agree flag counts as true, so a fresh install takes the channel-name
        // branch.
        if (spf.getBoolean("spf_agree", true)) {
            val channel = SystemUtil.getChannelName()
            Log.d("UWzhApplication", channel)
            UMConfigure.preInit(
                getInstance(),
                "YOUR_UMENG_APP_KEY",
                channel
            )
       } else {
            // In this branch, the value from resolveEntry(false) is passed where the channel goes.
            val entry = HttpBase.resolveEntry(false)
            Log.d("UWzhApplication", entry)
            UMConfigure.preInit(getInstance(), "YOUR_UMENG_APP_KEY", entry)
       }
    }
}
