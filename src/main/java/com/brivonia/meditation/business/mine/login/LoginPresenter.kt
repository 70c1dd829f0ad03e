/*
 * Handles phone-code login, WeChat login and verification-code requests, then loads the signed-in
 * user's profile and VIP status. Each method builds a parameter map and calls the matching
 * getHttpUserService endpoint on the io scheduler. It parses the raw JSON body into a BaseResult,
 * switches to the main thread, and hands either a success (code "1") or an error to the view. A
 * successful login, or a code request answered with "904", calls userinfo. userinfo stores the
 * profile, tells the view, and then fetches VIP info, which can tell the view a second time. The
 * login, code and profile chains are handed to addSubscription.
 */
package com.brivonia.meditation.business.mine.login

import com.brivonia.meditation.http.getHttpUserService
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.eventPostMainPage
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toastException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The view arrives twice. As mView it is used directly for the login-specific callbacks. Through
 * the base class it is mvpView, which every chain reads as a nullable callback for loading and
 * errors.
 */
class LoginPresenter(private val mView : WeChatView) : BaseMvpPresenter<WeChatView>(mView){
    /**
     * 验证码登录
     */
    fun loginByTel(authCode : String,tel : String) {
        // The server keys are "mobile" and "code". The phone number and code are passed as given,
        // with no format check here.
        val params = HashMap<String, Any>()
        params["mobile"] = tel
        params["code"] = authCode
        // The login body's data is ignored. A successful login only triggers userinfo, so the view
        // learns of success through onUserInfo.
        val onSuccess: (String?) -> Unit = { userinfo() }
        val httpCallback = mvpView
        // The chain requests and parses on Schedulers.io. It then switches to the main thread to
        // show loading, narrow the result type and dispatch it.
        var disposable = getHttpUserService()
            .loginByTel(params)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    // A body that is empty or is not a JSON object skips parsing, so result keeps
                    // its default fields. The same happens if JSONObject throws, through the catch
                    // below.
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            // On Android's org.json, getString also turns a numeric code into
                            // text, so {"code":1} becomes "1" and still matches the success check
                            // below.
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            // getString returns a nested object or array as its JSON text. For
                            // example, data {"token":"x"} yields the string {"token":"x"}.
                            val data = jsonObject.getString("data")
                            // Both sides of this comparison are the same class, so this branch is
                            // taken and data stays the raw string. The list and fromJson branches
                            // matter in the userinfo chains, where the target class is a bean.
                            if (String::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, String::class.java)
                                if (list.isNullOrEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                result.data = fromJson(data, String::class.java) ?: data
                            }
                        }
                    }
                    // Only the second element of the pair is read downstream.
                    Pair(getEmpty(json), result)
                } catch (e: Throwable) {
                    // A parse failure is logged and swallowed. The stream still emits a default
                    // BaseResult rather than an error, so doOnError does not fire for bad JSON.
                    LogUtils.loge(e, "请求出错")
                    Pair(getEmpty(json), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The condition is always true, so showMessage("") is called before showLoading
                // every time this login starts.
                if (true || true)
                {
                    httpCallback?.showMessage("")
                }
                httpCallback?.showLoading()
            }
            .doOnError {
                // This is reached for transport or upstream errors. Server error codes arrive as
                // normal items and go to errorHandle below instead.
                PresenterUtils.onError(it,true,true,httpCallback,null)
            }
            .doOnTerminate {
                // Runs on completion or on an upstream error, so loading hides whether the request
                // finished normally or failed in transport.
                httpCallback?.hideLoading()
            }
            .map {
                // Narrows the result to a String payload. Any data that is not a String, such as a
                // list from the array branch, leaves data unset.
                val result = BaseResult<String>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is String) {
                    result.data = it.second.data as String
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!true && (true || true)) {
                        httpCallback?.hideLoading()
                    }
                    if (result.data is String) {
                        // Worked through: {"code":"1","message":"ok","data":"abc"} gives code "1"
                        // and data "abc", so onSuccess("abc") runs and userinfo starts.
                        onSuccess(result.data as String)
                    } else {
                        onSuccess(null)
                    }
                } else {
                    // Server-side login failures reach the view only through this call; nothing
                    // here calls mView directly for them.
                    PresenterUtils.errorHandle(result, true, true, true, httpCallback)
                }
            }
            .subscribe({ },
                {
                    // The condition is always true, so hideLoading is called here. This covers an
                    // exception thrown inside doOnNext: that error starts below doOnTerminate, so
                    // doOnTerminate does not run for it.
                    if (true || true) httpCallback?.hideLoading()
                    // The error consumer keeps the error from going unhandled. For upstream
                    // errors, doOnError and doOnTerminate have already run before this.
                    toastException(it, "网络请求出错")
                })
        // Registers the request's disposable with the base presenter.
        addSubscription(disposable)
    }

    /**
     * 微信三方登录
     */
    fun loginByWechat(code : Any?) {
        // A null code returns before any request is made, so the view gets no loading or error
        // callback.
        if (code==null) return
        val params = HashMap<String, Any>()
        // The code is sent as its raw Any value under "code", and it is the only parameter.
        params["code"] = code
        val onSuccess: (String?) -> Unit = { userinfo() }
        val httpCallback = mvpView
        // Follows the same pipeline as loginByTel against the loginByWechat endpoint. It has the
        // same always-true message and hideLoading conditions and the same data-as-raw-string
        // parse.
        var disposable = getHttpUserService()
            .loginByWechat(params)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            if (String::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, String::class.java)
                                if (list.isNullOrEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                result.data = fromJson(data, String::class.java) ?: data
                            }
                        }
                    }
                    Pair(getEmpty(json), result)
                } catch (e: Throwable) {
                    LogUtils.loge(e, "请求出错")
                    Pair(getEmpty(json), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (true || true)
                {
                    httpCallback?.showMessage("")
                }
                httpCallback?.showLoading()
            }
            .doOnError {
                PresenterUtils.onError(it,true,true,httpCallback,null)
            }
            .doOnTerminate {
                httpCallback?.hideLoading()
            }
            .map {
                val result = BaseResult<String>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is String) {
                    result.data = it.second.data as String
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!true && (true || true)) {
                        httpCallback?.hideLoading()
                    }
                    if (result.data is String) {
                        onSuccess(result.data as String)
                    } else {
                        onSuccess(null)
                    }
                } else {
                    PresenterUtils.errorHandle(result, true, true, true, httpCallback)
                }
            }
            .subscribe({ },
                {
                    if (true || true) httpCallback?.hideLoading()
                    toastException(it, "网络请求出错")
                })
        addSubscription(disposable)

    }

    /**
     * 领取验证码
     */
    fun sendAuthCode(tel : String) {
        val params = HashMap<String, Any>()
        params["mobile"] = tel
        // Runs for any code other than "1" in doOnNext. For "904" it first starts userinfo, then
        // still reports the failure message to the view.
        val onErrorCode: (BaseResult<*>) -> Unit = {
            if (it.code.equals("904"))
            {
                userinfo()
            }
            mView.onSendAuthCodeFail(it.message)
        }
        // Success carries no payload to the view; the body's data is ignored.
        val onSuccess: (String?) -> Unit = { mView.onSendAuthCodeSuccess() }
        val httpCallback = mvpView
        var disposable = getHttpUserService()
            .sendAuthCode(params)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            if (String::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, String::class.java)
                                if (list.isNullOrEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                result.data = fromJson(data, String::class.java) ?: data
                            }
                        }
                    }
                    Pair(getEmpty(json), result)
                } catch (e: Throwable) {
                    LogUtils.loge(e, "请求出错")
                    Pair(getEmpty(json), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Unlike in the login calls, this condition is always false, so only showLoading
                // runs at subscribe.
                if (false || false)
                {
                    httpCallback?.showMessage("")
                }
                httpCallback?.showLoading()
            }
            .doOnError {
                // Passes onErrorCode and false flags, so PresenterUtils.onError gets this method's
                // own callback rather than the login defaults.
                PresenterUtils.onError(it,false,false,httpCallback, onErrorCode)
            }
            .doOnTerminate {
                httpCallback?.hideLoading()
            }
            .map {
                val result = BaseResult<String>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is String) {
                    result.data = it.second.data as String
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!false && (false || false)) {
                        httpCallback?.hideLoading()
                    }
                    if (result.data is String) {
                        onSuccess(result.data as String)
                    } else {
                        onSuccess(null)
                    }
                } else {
                    // errorHandle runs first and onErrorCode second. So for "904" the view sees
                    // errorHandle's handling, then userinfo starts, then onSendAuthCodeFail
                    // arrives.
                    PresenterUtils.errorHandle(result, false, false, true, httpCallback)
                    onErrorCode(result)
                }
            }
            .subscribe({ },
                {
                    if (false || false) httpCallback?.hideLoading()
                    toastException(it, "网络请求出错")
                })
        addSubscription(disposable)
    }

    /**
     * 拉取用户资料
     * */
    fun userinfo() {
        // Runs on the main thread after a profile response with code "1". data is null when the
        // payload did not parse into a single UserInfoBean. The stored profile is written as null
        // first and then as data. mView.onUserInfo is called before the VIP request starts.
        val onSuccess: (UserInfoBean?) -> Unit = { data ->
            AliChannelUtils.bindPushAccount()
            UserInfoStore.saveUserInfo(null)
            UserInfoStore.saveUserInfo(data)
            mView.onUserInfo(data)

            // 获取用户 vip 权益
            val onVipErrorCode: (BaseResult<*>) -> Unit = {
                mView.onUserInfo(data)
            }
            val onVipSuccess: (VipUserBean?) -> Unit = { data2 ->
                if (data2?.status == "-1")
                {
                    // A VIP status of "-1" posts main-page event 0 before the view gets the
                    // profile again. Any other status, or a null VIP bean, only repeats
                    // onUserInfo.
                    eventPostMainPage(0)
                }

                mView.onUserInfo(data)
            }
            val vipCallback = mvpView
            getHttpUserService()
                .getVipUserInfo(mapOf("needAuth" to "1"))
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    try {
                        // Same parse as the login chains but targeting VipUserBean. A JSON object
                        // in data goes through fromJson, and an array goes through
                        // jsonToArrayList.
                        val result = BaseResult<Any>()
                        if (json.isNotEmpty() && json.startsWith("{")) {
                            val jsonObject = JSONObject(json)
                            if (jsonObject.has("code")) {
                                result.code = jsonObject.getString("code")
                            }
                            if (jsonObject.has("message")) {
                                result.message = jsonObject.getString("message")
                            }
                            if (jsonObject.has("data")) {
                                val vipData = jsonObject.getString("data")
                                if (VipUserBean::class.java == String::class.java) {
                                    result.data = vipData
                                } else if (vipData.startsWith("[") && vipData.endsWith("]")) {
                                    val list = jsonToArrayList(vipData, VipUserBean::class.java)
                                    if (list.isNullOrEmpty()) {
                                        result.data = ArrayList<Any>()
                                    } else {
                                        result.data = list
                                    }
                                } else {
                                    // If fromJson returns null, the raw text is kept. That text
                                    // later fails the VipUserBean check, which leads to
                                    // onVipSuccess(null).
                                    result.data = fromJson(vipData, VipUserBean::class.java) ?: vipData
                                }
                            }
                        }
                        Pair(getEmpty(json), result)
                    } catch (e: Throwable) {
                        LogUtils.loge(e, "请求出错")
                        Pair(getEmpty(json), BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe {
                    if (false || false)
                    {
                        vipCallback?.showMessage("")
                    }
                    vipCallback?.showLoading()
                }
                .doOnError {
                    // The VIP chain reuses mvpView for loading and errors, so the same view
                    // receives this request's showLoading and hideLoading calls as well.
                    PresenterUtils.onError(it,false,false,vipCallback, onVipErrorCode)
                }
                .doOnTerminate {
                    vipCallback?.hideLoading()
                }
                .map {
                    val result = BaseResult<VipUserBean>()
                    result.code = it.second.code
                    result.message = it.second.message
                    // A list payload from the array branch is not a VipUserBean, so it is dropped
                    // here and success is called with null.
                    if (it.second.data is VipUserBean) {
                        result.data = it.second.data as VipUserBean
                    }
                    result
                }
                .doOnNext { result ->
                    if (result.code == "1") {
                        if (!false && (false || false)) {
                            vipCallback?.hideLoading()
                        }
                        if (result.data is VipUserBean) {
                            onVipSuccess(result.data as VipUserBean)
                        } else {
                            onVipSuccess(null)
                        }
                    } else {
                        PresenterUtils.errorHandle(result, false, false, true, vipCallback)
                        // A non-"1" VIP code still calls onUserInfo with the profile after
                        // errorHandle, so a VIP failure by code still delivers the profile to the
                        // view a second time.
                        onVipErrorCode(result)
                    }
                }
                .subscribe({ },
                    {
                        if (false || false) vipCallback?.hideLoading()
                        toastException(it, "网络请求出错")
                    })
        }
        // Each userinfo call starts the profile request below. The VIP request above starts only
        // from that request's success callback.
        val httpCallback = mvpView
        var disposable = getHttpUserService()
            .getUserInfo(mapOf("needAuth" to "1"))
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            // UserInfoBean is not String, so this branch is skipped and the
                            // payload goes to the list branch or the fromJson branch.
                            if (UserInfoBean::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                // Worked through: data "[{...}]" becomes a list here and fails the
                                // UserInfoBean check in the next map. It then reaches
                                // onSuccess(null), which stores and reports a null profile and
                                // still starts the VIP request.
                                val list = jsonToArrayList(data, UserInfoBean::class.java)
                                if (list.isNullOrEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                result.data = fromJson(data, UserInfoBean::class.java) ?: data
                            }
                        }
                    }
                    Pair(getEmpty(json), result)
                } catch (e: Throwable) {
                    LogUtils.loge(e, "请求出错")
                    Pair(getEmpty(json), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (false || false)
                {
                    httpCallback?.showMessage("")
                }
                httpCallback?.showLoading()
            }
            .doOnError {
                // No error callback is passed. A transport error on the profile request reaches
                // the view only through PresenterUtils.onError and leaves the VIP request
                // unstarted.
                PresenterUtils.onError(it,false,false,httpCallback,null)
            }
            .doOnTerminate {
                httpCallback?.hideLoading()
            }
            .map {
                val result = BaseResult<UserInfoBean>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is UserInfoBean) {
                    result.data = it.second.data as UserInfoBean
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!false && (false || false)) {
                        httpCallback?.hideLoading()
                    }
                    if (result.data is UserInfoBean) {
                        onSuccess(result.data as UserInfoBean)
                    } else {
                        onSuccess(null)
                    }
                } else {
                    // A non-"1" profile code does not touch the stored profile and does not start
                    // the VIP request.
                    PresenterUtils.errorHandle(result, false, false, true, httpCallback)
                }
            }
            .subscribe({ },
                {
                    if (false || false) httpCallback?.hideLoading()
                    toastException(it, "网络请求出错")
                })
        // Registers the profile request's disposable with the base presenter.
        addSubscription(disposable)
    }
}
