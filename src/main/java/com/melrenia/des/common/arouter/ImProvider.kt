package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MsgInfoBean

/**
 * refresh defaults to false in nofityMsg, and Java callers must pass it. getLastMsg never returns
 * null.
 */
interface ImProvider : IProvider {
    /**
     * 更新小红点
     */
    fun nofityMsg(bean: MsgInfoBean, refresh: Boolean = false)

    /**
     * 保存对话信息
     */
    fun saveMsg(msgInfoBean: MsgInfoBean?)

    /**
     * 显示收到的消息，同 nofityMsg
     */
    fun showMsg(bean: MsgInfoBean, refresh: Boolean = false) = nofityMsg(bean, refresh)

    /**
     * 可用于刷新IM
     */
    fun connect()

    /**
     * 标记为已读
     */
    fun markAllRead()

    /**
     * 清除所有未读消息
     */
    fun clearUnread()

    /**
     * 获取最后一条消息内容
     */
    fun getLastMsg(): MsgInfoBean

    /**
     * 获取未读消息
     */
    fun getUnreadCount(): Int

    /** Prepares the IM client when the main screen starts; connect follows later. */
    fun init() {}

    /** The main screen has had window focus for the first time. */
    fun onMainFocus() {}
}
