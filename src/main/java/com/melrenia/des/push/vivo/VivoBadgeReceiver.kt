package com.melrenia.des.push.vivo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melrenia.des.utils.LogUtils

/**
 * Registered by VivoPushRegister for the unread-count broadcasts of the vivo message box; it only
 * records what arrives.
 */
class VivoBadgeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.logd("VivoPushRegister  MYPUSH unread ${intent?.action} ${intent?.extras}")
    }
}
