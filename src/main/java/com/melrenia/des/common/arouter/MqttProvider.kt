package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MqttConfigBean

interface MqttProvider : IProvider {
    fun setConfig(config: MqttConfigBean)
    fun isConnected(): Boolean
    /**
     * Subscribes per user id; isConnected lets callers check the connection first.
     */
    fun subscribe(userId: String)

    /** Connects again after the network came back; reason is logged. */
    fun reconnect(reason: String) {}
}
