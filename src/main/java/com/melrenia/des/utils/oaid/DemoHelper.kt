package com.melrenia.des.utils.oaid

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.melrenia.des.utils.LogUtils

/**
 * Asks the OAID SDK for the device ids with the app's certificate. The SDK's result code goes to
 * onCode, and the ids, once known, to onIdsValid. A certificate the SDK does not take is reported
 * as code 1008616.
 */
class DemoHelper(private val appIdsUpdater: AppIdsUpdater?, private val libName: String) : IIdentifierListener {

    interface AppIdsUpdater {
        fun onIdsValid(supple: IdSupplier?)

        fun onCode(value: Int)
    }

    fun getDeviceIds(cxt: Context, cert: String) {
        if (!MdidSdkHelper.InitCert(cxt, cert)) {
            appIdsUpdater?.onCode(1008616)
            return
        }
        val code = MdidSdkHelper.InitSdk(cxt, true, this)
        LogUtils.logd("DemoHelper $libName InitSdk code=$code")
        appIdsUpdater?.onCode(code)
    }

    override fun onSupport(supplier: IdSupplier?) {
        appIdsUpdater?.onIdsValid(supplier)
    }
}
