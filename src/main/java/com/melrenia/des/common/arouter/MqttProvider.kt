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

    /**
     * 重新连接，reason 说明原因
     */
    fun reconnect(reason: String)
}
