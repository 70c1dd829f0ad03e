/*
 * Logs each data message handed to this OPPO callback service, after first passing it to the
 * superclass's processMessage.
 */
package com.melrenia.des.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.melrenia.des.utils.LogUtils

class AppPushMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)
        message.content
        LogUtils.logd("OppoPushRegister  MYPUSH AppPushMessageService processMessage dataMessage=$message")
    }
}
