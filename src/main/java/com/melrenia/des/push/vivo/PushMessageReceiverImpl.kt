/*
 * Handles vivo push callbacks. Foreground notification messages are reported through onMsgArrived,
 * and pass-through messages are only logged. A received regId is bound under the "vivo" label
 * unless it equals the one VivoPushRegister has stored.
 */
package com.melrenia.des.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived

/**
 * vivo push服务端收到的消息
 * */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {


    override fun onForegroundMessageArrived(msg: UPSNotificationMessage?) {
        super.onForegroundMessageArrived(msg)
        onMsgArrived()
    }

    override fun onReceiveRegId(context: Context, regId: String) {
        LogUtils.logd("VivoPushRegister  MYPUSH PushMessageReceiverImpl onReceiveRegId= $regId")
        // An empty regId is skipped. The stored value compared next is the one VivoPushRegister
        // saves after its own getRegId query succeeds, and this callback does not update it.
        if (regId.isNotEmpty()) {
            //避免重复绑定
            if (VivoPushRegister.getRegId2() != regId) {
                AliChannelUtils.bindPushWithRetry(
                    regId,
                    "vivo"
                )
            }
        }
    }

    /**
     * @param context
     * @param unvarnishedMessage 透传消息
     * */
    override fun onTransmissionMessage(context: Context, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
        LogUtils.logd(
            "VivoPushRegister  MYPUSH" +
                    " PushMessageReceiverImpl onTransmissionMessage= ${unvarnishedMessage.message}"
        )
    }
}
