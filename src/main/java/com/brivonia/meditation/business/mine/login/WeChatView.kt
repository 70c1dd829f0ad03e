package com.brivonia.meditation.business.mine.login

import callback.ResultCallback
import com.melrenia.des.common.model.UserInfoBean

/**
 * Login results that the presenter reports back to this page. The login pages implement different
 * parts of it, so all but onLoginSuccess have default bodies.
 */
interface WeChatView : ResultCallback {
    fun onLoginSuccess(bean: UserInfoBean?)
    fun onLoginError(s: String) {}
    fun onLoginCanceled() {}

    /**
     * The profile fetched after a login, so the login has succeeded.
     */
    fun onUserInfo(bean: UserInfoBean?) = onLoginSuccess(bean)

    fun onSendAuthCodeSuccess() {}
    fun onSendAuthCodeFail(msg: String?) = onCodeSendFailed(msg)
    fun onCodeSendFailed(msg: String?) {}
}
