package com.brivonia.meditation.business.mine.setting

import com.brivonia.meditation.http.getHttpUserService
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.Observable

/**
 * The SMS-code steps of changing or binding the phone number. Each callback gets null when the
 * request succeeds and the error text when it fails.
 */
class StepPresenter(mView: VersionListener) : BaseMvpPresenter<VersionListener>(mView) {

    /**
     * Sends a code to the bound phone number.
     */
    fun sendLoginCode(onResult: (String?) -> Unit) {
        request(getHttpUserService().sendLoginCode(HashMap()), "发送验证码失败，请重试", onResult)
    }

    /**
     * Checks the code sent to the bound phone number.
     */
    fun verifyLoginCode(code: String, onResult: (String?) -> Unit) {
        request(getHttpUserService().verifyLoginCode(hashMapOf<String, Any>("code" to code)), "验证码错误", onResult)
    }

    /**
     * Sends a code to a new phone number, to bind it.
     */
    fun sendAuthCode(phone: String, onResult: (String?) -> Unit) {
        request(getHttpUserService().bindCode(hashMapOf<String, Any>("mobile" to phone)), "发送验证码失败，请重试", onResult)
    }

    /**
     * Binds a phone number to an account that has none.
     */
    fun bindTel(code: String, phone: String, onResult: (String?) -> Unit) {
        request(getHttpUserService().bindMobile(hashMapOf<String, Any>("code" to code, "mobile" to phone)), "绑定手机号失败", onResult)
    }

    /**
     * Replaces the bound phone number.
     */
    fun changeBindMobile(code: String, phone: String, onResult: (String?) -> Unit) {
        request(getHttpUserService().changeBindMobile(hashMapOf<String, Any>("code" to code, "mobile" to phone)), "更换手机号失败", onResult)
    }

    private fun request(source: Observable<String>, failText: String, onResult: (String?) -> Unit) {
        val disposable = with(PresenterUtils) {
            source.executeUtilString<String>(
                mvpView = mvpView,
                l = { onResult(if (it.message.isNullOrEmpty()) failText else it.message) },
                l1 = { onResult(null) }
            )
        }
        addSubscription(disposable)
    }
}
