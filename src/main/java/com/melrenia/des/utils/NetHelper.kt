package com.melrenia.des.utils

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.activity.BaseMainActivity

class NetHelper {
    companion object {
        fun registerNet(activity: BaseMainActivity) {
            val rxPermission = RxPermissions(activity)
            rxPermission
                .m(Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe({
                    if (it) {
                        val callback = NetworkCallbackImpl(activity)
                        val request = NetworkRequest.Builder().build()
                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.registerNetworkCallback(request, callback)
                    }
                }, {

                })

        }
    }
}
