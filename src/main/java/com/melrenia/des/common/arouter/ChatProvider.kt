/*
 * ARouter provider contract that turns a MsgInfoBean into an Intent for opening a chat screen.
 */
package com.melrenia.des.common.arouter

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MsgInfoBean

interface ChatProvider : IProvider {
    fun createChatIntent(context: Context, msgInfoBean: MsgInfoBean): Intent
}
