/*
 * Handles HMS push callbacks. A non-null incoming message is reported through onMsgArrived, and a
 * token from the two-argument onNewToken is passed to AliChannelUtils.bindPushWithRetry under the
 * channel label "huawei". The one-argument onNewToken only logs the token, and the error and
 * delivery callbacks just defer to the superclass.
 */
package com.melrenia.des.push.HMS

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived

class MyHMSService : HmsMessageService() {

    private val logTag = "MyHMSService  MYPUSH"

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // A null message is dropped without reporting an arrival.
        if (remoteMessage == null) {
            return
        }
        onMsgArrived()
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogUtils.logd("$logTag onNewToken $token")
    }

    override fun onTokenError(error: Exception?) {
        super.onTokenError(error)
    }

    override fun onTokenError(error: Exception?, bundle: Bundle?) {
        super.onTokenError(error, bundle)
    }

    override fun onNewToken(token: String?, pBundle: Bundle?) {
        super.onNewToken(token, pBundle)
        LogUtils.logd("$logTag onNewToken 2 $token")
        // A null token is only logged, never bound.
        if (token != null) {
            AliChannelUtils.bindPushWithRetry(
                token,
                "huawei"
            )
        }
    }

    override fun onMessageDelivered(msgId: String?, exception: Exception?) {
        super.onMessageDelivered(msgId, exception)
    }
}
