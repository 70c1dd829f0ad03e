/*
 * Handles MiPush callbacks. Notification arrivals are reported through onMsgArrived. A click
 * builds an AliPushBean from the message's "wwyy" extra and opens it through openNofity, while
 * pass-through messages are only logged. Command results update the cached regId, alias, topic and
 * accept-time fields when resultCode is 0, and onCommandResult then passes regId to
 * AliChannelUtils.bindPushWithRetry under the "xiaomi" label. The fields belong to this receiver
 * instance, so a value reaches another callback only if the same instance handles both.
 */
package com.melrenia.des.push.xiaomi

import android.content.Context
import android.text.TextUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson

class DemoMessageReceiver : PushMessageReceiver() {
    private var content: String? = null
    private var topic: String? = null
    private var alias: String? = null
    private var userAccount: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var regId: String? = null

    private val unsetValue = -1L

    override fun onNotificationMessageArrived(
        context: Context, message: MiPushMessage
    ) {
        content = message.content
        // Only the first non-empty one of topic, alias and userAccount is recorded; the other two
        // keep their earlier values.
        if (!TextUtils.isEmpty(message.topic)) {
            topic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            alias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            userAccount = message.userAccount
        }
        onMsgArrived()
        LogUtils.logd(
            "MiPushRegister  MYPUSH  onNotificationMessageArrived " +
                    "mRegId=$regId   mTopic=$topic   mUserAccount=$userAccount" +
                    " mMessage=$message"
        )
    }


    override fun onNotificationMessageClicked(
        context: Context, message: MiPushMessage
    ) {
        content = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            topic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            alias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            userAccount = message.userAccount
        }
        LogUtils.logd(
            "MiPushRegister  MYPUSH  onNotificationMessageClicked " +
                    "mRegId=$regId   mTopic=$topic   mUserAccount=$userAccount " +
                    " mMessage=$message"
        )
        // A missing key gives null, which is set as wwyy as-is before the notification is
        // opened.
        val dataString = message.extra.get("wwyy")
        // toJson turns the bean into the string that openNofity is called on, using the click's
        // context.
        val pushBean = AliPushBean()
        pushBean.wwyy = dataString as String?
        pushBean.toJson().openNofity(context)
    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        // Arguments are read by position, and a null or short list gives null. The first argument
        // becomes regId, alias or topic, and the second is used only as the accept-time end.
        val cmdArg1 = if ((arguments != null && arguments.size > 0)) arguments[0] else null
        val cmdArg2 = if ((arguments != null && arguments.size > 1)) arguments[1] else null
        if ("register" == command) {
            // A non-zero resultCode leaves the previous value in place for every command below.
            if (message.resultCode == 0L) {
                regId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                alias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                alias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                topic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                topic = cmdArg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                // For accept-time, arguments [a, b] give startTime a and endTime b.
                startTime = cmdArg1
                endTime = cmdArg2
            }
        }
        // This call runs after every command result, whatever the command or outcome. It uses the
        // regId held at that moment, which is still null if this instance has seen no successful
        // register.
        AliChannelUtils.bindPushWithRetry(
            regId,
            "xiaomi"
        )
        LogUtils.logd("MiPushRegister  MYPUSH  register mRegId=$regId   mTopic=$topic   mEndTime=$endTime ")
    }

    override fun onReceivePassThroughMessage(
        context: Context,
        message: MiPushMessage
    ) {
        content = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            topic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            alias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            userAccount = message.userAccount
        }
        LogUtils.logd("MiPushRegister  MYPUSH  onReceivePassThroughMessage mRegId=$regId   mTopic=$topic   mUserAccount=$userAccount" +
                " mMessage=$message"
        )
    }

    /**
     * Records the regId from a successful register result without binding it; binding happens only
     * in onCommandResult.
     */
    override fun onReceiveRegisterResult(
        context: Context,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 = if ((arguments != null && arguments.size > 0)) arguments[0] else null
        val cmdArg2 = if ((arguments != null && arguments.size > 1)) arguments[1] else null
        if ("register" == command) {
            if (message.resultCode == 0L) {
                regId = cmdArg1
            }
        }
    }
}
