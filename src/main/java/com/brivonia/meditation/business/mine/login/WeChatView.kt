package com.brivonia.meditation.business.mine.login

import callback.ResultCallback
import com.melrenia.des.common.model.UserInfoBean

/**
 * Login results that the presenter reports back to this page.
 */
interface WeChatView : ResultCallback {
    fun onLoginSuccess(bean: UserInfoBean)
    fun onLoginError(s: String)
    fun onLoginCanceled()
}
