package com.melrenia.des

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melrenia.des.utils.BlueHelper

/**
 * Headset plugs, Bluetooth headset connections and audio becoming noisy, as BlueHelper registers
 * them; BlueHelper works out the state and tells its observers.
 */
class HeadSetBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        BlueHelper.handleHeadSetIntent(intent)
    }
}
