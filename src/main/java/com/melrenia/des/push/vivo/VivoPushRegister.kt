/*
 * Sets up vivo push in the main process and binds the resulting regId through AliChannelUtils.
 * register initialises PushClient and asks it to turn push on; a callback code of 0 triggers a
 * regId query. A successful query stores the regId and binds it under the "vivo" label. register
 * also registers a VivoBadgeReceiver with the local broadcast manager for the unread-message
 * action, and PushMessageReceiverImpl reads the stored regId through getRegId2.
 */
package com.melrenia.des.push.vivo

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.sdk.android.push.utils.SysUtils
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException

object VivoPushRegister{


    //vivo
    private var badgeReceiver: VivoBadgeReceiver? = null
    private var appContext: Context? = null
    private var regId: String = ""


    private fun onTurnOnResult(context: Context, code: Int) {
        LogUtils.logd("VivoPushRegister  MYPUSH oPushRegister turnOnPush $code")
        // 打开push开关成功后获取regId
        if (code == 0) {
            getRegId(context)
        }
    }


    private fun getRegId(context: Context) {
        try {
            PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                override fun onSuccess(regid: String) {
                    LogUtils.logd(
                        "VivoPushRegister  MYPUSH onReceiveRegId regId:$regid"
                    )
                    setRegId(regid)
                    AliChannelUtils.bindPushWithRetry(
                        regid,
                        "vivo"
                    )
                }

                override fun onFail(errorCode: Int) {
                    // 获取失败时不做处理
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown while starting the query go to toastException instead of
            // propagating.
            toastException(e, "获取vivo regid出错")
        }
    }

    /**
     * Takes its context from BaseApplication.getInstanceOrCreate, so it needs no Context argument;
     * an exception goes to toastException and gives false.
     */
    fun isSupported(): Boolean {
        try {
            return PushClient.getInstance(BaseApplication.getInstanceOrCreate()).isSupport
        }catch (e:Exception){
            toastException(e, "VivoRegister 出错")
        }
        return false
    }

    /**
     * 必须是主进程注册
     * */
    fun register(context: Context?): Boolean{
        // Returns true only when the device supports vivo push and every setup step ran. A null
        // context, a non-main process, no support or any thrown error all give false.
        if (context == null) {
            return false
        }
        try {
            // The application context is stored before the process check, so it is set even when
            // registration is refused.
            appContext = context.applicationContext
            if (!SysUtils.isMainProcess(context)) {
                LogUtils.logd("VivoPushRegister  MYPUSH not in main process, return")
                return false
            }
            if (PushClient.getInstance(context).isSupport) {
                LogUtils.logd("VivoPushRegister  MYPUSH start")
                val config = PushConfig.Builder()
                    .agreePrivacyStatement(true)// 合规化接口
                    .build()
                PushClient.getInstance(context).initialize(config)

                // The result arrives in a callback, so the regId query runs later and register
                // returns true without waiting for it.
                PushClient.getInstance(context).turnOnPush {  code->
                    onTurnOnResult(context, code)
                }

                badgeReceiver = VivoBadgeReceiver()
                val filter = IntentFilter().apply {
                    addAction("msg.action.ACTION_MPM_MESSAGE_BOX_UNREAD")
                }
                LocalBroadcastManager.getInstance(context).registerReceiver(badgeReceiver!!, filter)
                try {
                    // A checkManifest failure is reported on its own and does not undo the setup
                    // above or change the true result.
                    PushClient.getInstance(context).checkManifest()
                } catch (e: Exception) {
                    toastException(e, "VivoPushRegister  MYPUSH")
                }
                return true
            } else {
                LogUtils.logd("VivoPushRegister  MYPUSH this device is not support vPush")
            }
        } catch (e: Throwable) {
            LogUtils.logd("VivoPushRegister  MYPUSH register")
        }
        return false
    }

    fun getRegId2() = regId

    fun setRegId(regId: String) {
        VivoPushRegister.regId = regId
    }
}
