/*
 * Flushes queued log events when the five-minute broadcast arrives, then clears registered so the
 * next saved event can arm a new alarm.
 */
package com.melrenia.des.common.uplog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melrenia.des.utils.LogUtils

class UpLogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.logd("timeLog onReceive")
        UpLogHelper.uploadLogs("不够20个，但当时有记录，5分钟后提交")
        UpLogHelper.registered = false
    }
}
