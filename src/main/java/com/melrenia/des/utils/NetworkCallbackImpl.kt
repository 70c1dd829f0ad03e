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
        activity?.onNetworkChanged(true)
        activity?.setNetConnected(true)

    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity?.onNetworkChanged(false)
        activity?.setNetConnected(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        activity?.onNetworkChanged(false)
        activity?.setNetConnected(false)

    }
}
