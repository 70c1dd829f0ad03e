package com.melrenia.des.common.model

/**
 * 消息. extra is JSON text; msgInfoExtraBean is parsed from it by the reader.
 */
class MsgInfoBean {
    var msgClassify: String? = null

    var msgType: String? = null

    var content: String? = null

    var nickName: String? = null

    var appPushId: String? = null

    var extra: String? = null

    var msgInfoExtraBean: MsgInfoExtraBean? = null
}
