/*
 * Drives the settings screen's server calls: version check, WeChat bind and unbind, logout,
 * rename, log submission and avatar upload. Nearly every call goes through the private inline
 * request, which parses the body on an io thread with a parser, switches to the main thread, and
 * turns code "1" into onSuccess and any other code into errorHandle and onFail. It also manages
 * loading through the view captured when the call is built. Several methods pass the returned
 * Disposable to addSubscription. upLoad builds its own chain, and a successful upload chains an
 * updateAvatar request.
 */
package com.brivonia.meditation.business.mine.setting

import com.brivonia.meditation.http.getHttpUserService
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getHttpMeditationService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.UpLoadHelper
import com.melrenia.des.utils.getUpLoadService
import com.melrenia.des.utils.toastException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import kotlin.Pair
import upload.UploadObserver
import upload.UploadRequests

class SettingPresenter(mView: SettingView) : BaseMvpPresenter<SettingView>(mView) {
    /**
     * 获取APP的版本信息
     */
    fun getAppVersion(onSuccess: (APPVersionBean) -> Unit) {
        // Both version parameters are fixed literals, so every call sends the same values,
        // whatever build is running.
        val params = HashMap<String, String>()
        params["versionCode"] = "150"
        params["ve"] = "1.5.0"
        // onSuccess receives null when the parsed data isn't an APPVersionBean, and bean?.let then
        // skips the caller's callback.
        request<APPVersionBean>(
            getHttpMeditationService().getAppVersion(params),
            AppVersionResponseParser.PARSER,
            showDialog = false, showLoading = false, showError = true, keepLoading = false,
            onSuccess = { bean -> bean?.let(onSuccess) }
        )
    }

    /**
     * 获取最近登陆的微信用户
     */
    fun getLatestWechatUser(onSuccess: (String) -> Unit) {
        val value = HashMap<String, String>()
        // The callback runs only when both the user and its nickname are non-null. A failed or
        // empty lookup reports nothing to the caller.
        request<UserInfoBean>(
            getHttpUserService().getLatestWechatUser(value),
            UserInfoResponseParser.PARSER,
            showDialog = false, showLoading = false, showError = true, keepLoading = false,
            onSuccess = { user -> user?.nickname?.let { name -> onSuccess(name) } }
        )
    }

    /**
     * 绑定微信号
     */
    fun bindWechat(msg: String, onSuccess: (String) -> Unit) {
        // keepLoading = true skips the success-branch hide, so loading can stay up into the
        // chained getLatestWechatUser call. The success handler gets this presenter, the caller's
        // callback and the bind code.
        request<String>(
            getHttpUserService().bindWechat(mapOf("code" to msg)),
            StringResponseParser.PARSER,
            showDialog = false, showLoading = true, showError = true, keepLoading = true,
            onSuccess = {
                getLatestWechatUser(BindWechatSuccessHandler(this, onSuccess, msg))
            }
        )
    }

    fun unbindWechat(onSuccess: () -> Unit) {
        val value = HashMap<String, String>()
        // A non-null no-op onFail is still passed on to PresenterUtils.onError and to the failure
        // branch of request.
        val onFail: (Any?) -> Unit = { }
        request<String>(
            getHttpUserService().unbindWechat(value),
            StringResponseParser.PARSER,
            showDialog = false, showLoading = true, showError = true, keepLoading = false,
            onSuccess = { onSuccess() },
            onFail = onFail
        )
    }

    /**
     * 退出登陆
     */
    fun loginOutNext(onLoginOut: () -> Unit) {
        val value = HashMap<String, String>()
        val subscription = request<String>(
            getHttpUserService().loginOut(value),
            StringResponseParser.PARSER,
            showDialog = false, showLoading = true, showError = true, keepLoading = false,
            onSuccess = { onLoginOut() }
        )
        addSubscription(subscription)
    }

    /**
     * 更名
     */
    fun changeName(nickname: String, OnSuccess: () -> Unit) {
        val subscription = request<String>(
            getHttpUserService().changeName(mapOf("nickname" to nickname)),
            StringResponseParser.PARSER,
            showDialog = false, showLoading = true, showError = true, keepLoading = false,
            onSuccess = { OnSuccess() }
        )
        addSubscription(subscription)
    }

    fun getUpLoadFile() {
        // The message is shown before the request starts, so it appears even if the request fails
        // at once.
        getMvpView()?.showMessage("正在查找日志提交")
        // keepLoading = true leaves the success branch's hide to this method. It happens either in
        // the postFile callback or in the empty-result branch.
        val subscription = request<String>(
            getUpLoadService().getUpLoadFile(HashMap()),
            StringResponseParser.PARSER,
            showDialog = false, showLoading = true, showError = true, keepLoading = true,
            onSuccess = {
                if (!it.isNullOrEmpty()) {
                    // The returned string is passed to postFile, and loading is hidden from the
                    // callback that postFile is given.
                    UpLoadHelper.postFile(it) {
                        getMvpView()?.hideLoading()
                    }
                } else {
                    // A null or empty string means there is nothing to submit, so loading is
                    // hidden and an error message is shown.
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError("无日志提交，谢谢！")
                }
            }
        )
        addSubscription(subscription)
    }

    fun upLoad(file: File) {
        // The request body wraps a single-file list, with a new UploadObserver attached.
        val subscription = UploadRequests.buildBody(arrayListOf(file), UploadObserver())
            .let {
                // This chain bypasses request: it subscribes on the computation scheduler and
                // handles its own success and error callbacks.
                getUpLoadService().uploadFile("wwyy/course/uploadFile", it)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onUploadResponse(it)
                    }, {
                        onUploadError(it)
                    })
            }
        addSubscription(subscription)
    }

    private fun onUploadError(it: Throwable) {
        it.toastException("提交图片出错")
    }

    private fun onUploadResponse(result: BaseResult<List<String>>) {
        // Only the first returned URL is used. A null or empty list does nothing, and on success
        // the view gets that same URL.
        if (!result.data.isNullOrEmpty()) {
            result.data?.firstOrNull()?.let { url ->
                val subscription = request<String>(
                    getHttpUserService().updateAvatar(mapOf("avatar" to url)),
                    StringResponseParser.PARSER,
                    showDialog = false, showLoading = true, showError = true, keepLoading = false,
                    onSuccess = { getMvpView()?.updateAvatar(url) }
                )
                addSubscription(subscription)
            }
        }
    }

    /**
     * 发起请求：把返回的 JSON 解析为 BaseResult<T>，处理加载状态，code 为 "1" 时回调 onSuccess，否则交给 errorHandle 和 onFail
     */
    private inline fun <reified T> request(
        source: Observable<String>,
        parser: Function<String, Pair<String, BaseResult<Any>>>,
        showDialog: Boolean,
        showLoading: Boolean,
        showError: Boolean,
        keepLoading: Boolean,
        noinline onSuccess: (T?) -> Unit,
        noinline onFail: ((Any?) -> Unit)? = null
    ): Disposable {
        // The view is read once, when the chain is built. Every callback below uses this
        // reference.
        val view = getMvpView()
        return source
            .subscribeOn(Schedulers.io())
            .map(parser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PairErrorHandler(showDialog, showLoading, showError, view))
            .doOnSubscribe {
                // Loading shows when either flag is set; the second showLoading, the request-start
                // hook, fires regardless.
                if (showDialog || showLoading) {
                    view?.showLoading()
                }
                view?.showLoading()
            }
            .doOnError {
                // This sits above the second map and the last doOnNext, so an exception thrown
                // inside onSuccess skips it and reaches ThrowableToastConsumer instead.
                PresenterUtils.onError(it, showDialog, showLoading, view, onFail)
            }
            .doOnTerminate {
                // Runs on both completion and error, pairing with the request-start hook.
                view?.hideLoading()
            }
            .map {
                // Only code and message are copied unconditionally. data is copied only when it is
                // an instance of the reified T, so a raw string left by a failed bean parse
                // becomes null data.
                val result = BaseResult<T>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is T) {
                    result.data = it.second.data as T
                }
                result
            }
            .doOnNext {
                if (it.code == "1") {
                    // This only skips the hide in this branch. The doOnTerminate above still calls
                    // hideLoading when the source terminates.
                    if (!keepLoading && (showDialog || showLoading)) {
                        view?.hideLoading()
                    }
                    // Example: with T = String and a parsed data string, onSuccess gets that
                    // string. If data is missing, or its type doesn't match, onSuccess gets null.
                    if (it.data is T) {
                        onSuccess(it.data as T)
                    } else {
                        onSuccess(null)
                    }
                } else {
                    // PairErrorHandler upstream calls errorHandle only for code "1" and this
                    // branch only for other codes, so each response reaches errorHandle once.
                    PresenterUtils.errorHandle(it, showDialog, showLoading, showError, view)
                    onFail?.invoke(it)
                }
            }
            .subscribe(EmptyResultConsumer, ThrowableToastConsumer(showLoading, showDialog, view))
    }
}
