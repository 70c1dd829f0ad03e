/*
 * Sends the account-cancellation code and submits it through PresenterUtils.executeUtilString,
 * with errors shown on mvpView. A callback receiving null means success.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty

class CancelPresenter(mView: SettingsViewContract) : BaseMvpPresenter<SettingsViewContract>(mView){


    /**
     * The failure handler is empty, so onSuccess runs only after a successful request.
     */
    fun requestCancel(code: String?,onSuccess: (String?) -> Unit) {
        with(PresenterUtils) {
            getHttpUserService().cancelAccount(HashMap<String, String>().apply {
                // When code is null the key is omitted.
                code?.let { put("code", it) }
            }).executeUtilString<String>(mvpView = mvpView,
            l = {},
            l1 = {
                onSuccess(null)
            })
        }
    }


    /**
     * On failure the callback gets the server message, or fallback text when that is empty.
     */
    fun sendLoginCode(onSuccess: (String?) -> Unit){
        with(PresenterUtils) {
            getHttpUserService().sendCancelCode(HashMap<String, Any>()).executeUtilString<String>(mvpView = mvpView,
            l = {
                val msg = if (it.message.isNullOrEmpty()) "发送验证码失败，请重试" else getEmpty(it.message)
                onSuccess(msg)
                mvpView?.showError(msg)
            },
            l1 = {
                mvpView?.showError("验证码发送成功")
                onSuccess(null)
            })
        }
    }

}
