/*
 * Builds the text for a chat message as a pair. The first element is a summary chosen by
 * msgClassify and msgType. The second is a headline chosen by isProfessWzhTalk() and by
 * ARouterUtil.getAppType() being 4, where orderBizType "2" selects one wording.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgInfoBean

/**
 *
 * 聊天工具类
 */
fun getMsgTextContent(msgInfoBean: MsgInfoBean, onFore: Boolean, source: Int = 0): Pair<String, String?> {
    var content = when {
        isProfessWzhTalk() -> "你有一条新消息"
        ARouterUtil.getAppType() == 4 -> if (msgInfoBean?.msgInfoExtraBean?.orderBizType == "2") "咨询师给你发送了一条消息." else "倾诉师给你发送了一条消息"
        else -> "咨询师给你发送了一条消息."
    }
    val await = when (msgInfoBean.msgClassify) {
        "1" -> {
            when (msgInfoBean?.msgType) {
                "7" -> ""
                "8" -> msgInfoBean?.content.getEmpty()
                "3" -> ""
                "2" -> ""
                "13" -> ""
                "9" -> ""
                "5" -> ""
                else -> msgInfoBean?.content.getEmpty().let {
                    // For other classify-1 types, the nickname is prefixed only when onFore is
                    // false; nickname A with content hi gives A:hi.
                    if (onFore == false) "${msgInfoBean.nickName}:${it}" else it
                }
            }
        }
        "4" -> {
            when (msgInfoBean.msgType) {
                "1" -> {
                    // For classify 4, type 1, the headline switches to the calling wording only
                    // when source is 0.
                    if (source == 0) {
                        content = when {
                            isProfessWzhTalk() -> "对方正在呼叫你..."
                            ARouterUtil.getAppType() == 4 -> if (msgInfoBean?.msgInfoExtraBean?.orderBizType == "2") "咨询师正在呼叫你..." else "倾诉师正在呼叫你..."
                            else -> "咨询师正在呼叫你..."
                        }
                    }
                    ""
                }
                "2", "4", "5" -> {
                    if (msgInfoBean?.msgInfoExtraBean?.mediaType == "video") {
                        ""
                    } else {
                        if (msgInfoBean?.msgInfoExtraBean?.mediaType == "audio") "" else ""
                    }
                }
                else -> ""
            }
        }
        else -> ""
    }
    // The summary is first in the pair and the headline second.
    return await to content
}
