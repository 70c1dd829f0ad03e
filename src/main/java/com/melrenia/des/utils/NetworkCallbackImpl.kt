/*
 * Relays ConnectivityManager network events into a BaseMainActivity. onAvailable reports true, and
 * onLost and onUnavailable report false, through onNetWordReceiver and through netConnect. A null
 * activity turns every event into a no-op.
 */
package com.melrenia.des.utils

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.melrenia.des.activity.BaseMainActivity

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkCallbackImpl(var activity: BaseMainActivity? = null) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activity?.onNetWordReceiver(true)
        activity?.netConnect = true

    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity?.onNetWordReceiver(false)
        activity?.netConnect = false
    }

    override fun onUnavailable() {
        super.onUnavailable()
        activity?.onNetWordReceiver(false)
        activity?.netConnect = false

    }
}
