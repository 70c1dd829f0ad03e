/*
 * Registers a connectivity callback that pushes network changes into a BaseMainActivity, then
 * removes it when that activity is destroyed. The flow runs from RxPermissions for
 * ACCESS_NETWORK_STATE, to a ConnectivityManager registration with an unfiltered NetworkRequest,
 * to an application-level lifecycle observer that ties unregistration to this one activity
 * instance.
 */
package com.melrenia.des.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.activity.BaseMainActivity

class NetHelper {
    companion object {
        fun registerNet(activity: BaseMainActivity) {
            val rxPermission = RxPermissions(activity)
            rxPermission
                .m(Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe({
                    // Nothing is registered when the emitted result is false. An error in the
                    // stream goes to the empty second handler, so it also leaves no callback
                    // registered.
                    if (it) {
                        val callback = NetworkCallbackImpl(activity)
                        val request = NetworkRequest.Builder().build()
                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.registerNetworkCallback(request, callback)
                        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                            override fun onActivityDestroyed(a: Activity) {
                                // The application reports destruction of every activity, so a
                                // reference comparison limits cleanup to the exact instance passed
                                // in, not another instance of the same class.
                                if (a === activity) {
                                    connectivityManager.unregisterNetworkCallback(callback)
                                    // Removing the observer itself as well keeps the application
                                    // from holding a reference to the destroyed activity through
                                    // this anonymous object.
                                    activity.application.unregisterActivityLifecycleCallbacks(this)
                                }
                            }
                            override fun onActivityCreated(a: Activity, b: Bundle?) {}
                            override fun onActivityStarted(a: Activity) {}
                            override fun onActivityResumed(a: Activity) {}
                            override fun onActivityPaused(a: Activity) {}
                            override fun onActivityStopped(a: Activity) {}
                            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
                        })
                    }
                }, {

                })

        }
    }
}
