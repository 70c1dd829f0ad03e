/*
 * Mutable network-state message that defaults to local and not yet sent.
 */
package com.melrenia.des.common.model

class NetStateMsgBean(
        var text: String? = null,
        var isSame: Int = 0,//是否和上次内容相同
        var isLocal: Boolean = true,
        var isSentSuccess: Boolean = false,
        var times: Int = 0
)
