/*
 * Broadcast receiver that reads the current active network info and posts it as a MSG_NET_CHANGE
 * event. Any exception during the lookup is shown through toastException instead of propagating.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, and that null is posted as it
            // is.
            val info = connectivityManager.activeNetworkInfo
            eventPost(MessageEvent.MSG_NET_CHANGE, info)
        } catch (e: Exception) {
            toastException(e, "获取网络状态出错")

        }
    }


}
