/*
 * Handles the push SDK's callback for an opened system notification. The extra map is serialized
 * to JSON and logged, then passed to the splash screen under key_push, after which this activity
 * finishes.
 */
package com.brivonia.meditation

import android.content.Intent
import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.brivonia.meditation.business.splash.MSplashActivity
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.toJson

class PopupPushActivity : AndroidPopupActivity() {
    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        Log.e("PopupPushActivity", "Receive notification, title: $title, summary: $summary, extraMap: $extMap")
        var string_extMap=extMap.toJson()
        Log.e("PopupPushActivity", "extraMap=$string_extMap")


        LogUtils.loge("push_String:$string_extMap")
        val intent = Intent(this, MSplashActivity::class.java)
        fillIntentArguments(intent, arrayOf("key_push" to string_extMap))
        startActivity(intent)
        // Finishing right after startActivity keeps this relay screen off the back stack.
        this.finish()
    }
}
