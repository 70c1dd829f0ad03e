/*
 * Handles data messages for the compatible OPPO callback service: the superclass gets the
 * application context, not the caller's context, and the message is then written to the debug log.
 */
package com.melrenia.des.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.melrenia.des.utils.LogUtils

class PushMessageService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, dataMessage: DataMessage) {
        super.processMessage(context.applicationContext, dataMessage)
        dataMessage.content
        LogUtils.logd("OppoPushRegister  MYPUSH PushMessageService processMessage dataMessage=$dataMessage")
    }
}
