/*
 * Runs the H5 flows for user info, WeChat login, WeChat binding, subscription messages and live
 * info as RxJava chains. Each chain requests on the IO scheduler and parses the raw body into a
 * pair of that text and a BaseResult<Any>. It then switches to the main thread, where the
 * PresenterUtils loading and error hooks see the pair. Next it narrows the result to a typed
 * BaseResult and passes it to a consumer that treats code "1" as success and sends every other
 * code to PresenterUtils.errorHandle. Each network chain's Disposable goes to addSubscription so
 * the base presenter owns its lifetime. loginByWechat and bindWechat both finish by calling
 * userinfo, which stores the fetched user and binds the push account.
 */
package com.melrenia.des.common.web

import callback.ResultCallback
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.ResultConsumer
import com.melrenia.des.base.ResultMapper
import com.melrenia.des.base.ResultParser
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.http.requestFirstSuccess
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.firstRegister
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.sendSubscribeByMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * H5 类场景基类：统一处理「登录 / 订阅 / 微信绑定 /
 * 用户信息拉取」等通用逻辑。
 */
open class BaseH5Presenter<T : UserInfoCallback>(
    view: T,
) : BaseMvpPresenter<T>(view) {

    // ========= 公共 parser / mapper / consumer =========

    private object UserInfoResultParser : Function<String, Pair<String, BaseResult<Any>>> {
        /**
         * The body is read as JSON only when it is non-empty and starts with "{". An empty string,
         * an array or plain text gives a BaseResult whose code, message and data stay unset, so
         * the handler treats it as a failure.
         */
        override fun apply(it: String): Pair<String, BaseResult<Any>> {
            return try {
                val baseResult = BaseResult<Any>()
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        // getString turns a numeric code into text, so a body of {"code":1} gives
                        // "1", which matches the comparison in the handlers.
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        // For an object or array value, getString returns its JSON text, which is
                        // parsed again below into a bean or a list.
                        val dataStr = jsonObject.getString("data")
                        baseResult.data = if (UserInfoBean::class.java == String::class.java) {
                            dataStr
                        } else {
                                // A value counts as an array only when it both starts with "[" and
                                // ends with "]". A null or empty list becomes an empty ArrayList,
                                // and the mapper later drops any list because it keeps only a
                                // UserInfoBean.
                                if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                                    val list =
                                        dataStr.jsonToArrayList<UserInfoBean>(UserInfoBean::class.java)
                                    if (list == null || list.isEmpty()) arrayListOf<Any>() else list
                                } else {
                                    // When fromJson gives null, the raw string is kept as data.
                                    // The mapper then discards it, and the handler calls onSuccess
                                    // with null.
                                    dataStr.fromJson<UserInfoBean>(UserInfoBean::class.java)
                                        ?: dataStr
                                }
                        }
                    }
                }
                // The first element carries the body, passed through getEmpty, to the mapper so
                // its optional callback can see the original text.
                Pair(getEmpty(it), baseResult)
            } catch (error: Throwable) {
                // A failed parse yields an empty result with a null code, which is handled as a
                // failure rather than ending the stream.
                LogUtils.loge(error, "请求出错")
                Pair(getEmpty(it), BaseResult<Any>())
            }
        }
    }


    /**
     * Narrows the parsed pair to BaseResult<T> and copies code and message unchanged. Data
     * survives only when it is a UserInfoBean instance; T is cast unchecked, and R is carried only
     * as a type argument into toUserInfoResult.
     */
    private class UserInfoResultMapper<T, R>(
        private val callback: ((@ParameterName("original") String, @ParameterName("data") BaseResult<T>) -> Unit)?,
    ) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
        override fun apply(it: Pair<String, BaseResult<Any>>) =
            toUserInfoResult<T, R>(it, callback)

        fun <T, R> toUserInfoResult(
            it: Pair<String, BaseResult<Any>>,
            callback: ((original: String, data: BaseResult<T>) -> Unit)? = null,
        ): BaseResult<T> {
            val baseResult: BaseResult<T> = BaseResult()
            baseResult.code = it.second.code
            baseResult.message = it.second.message
            // A list, a raw string or a missing data value all fail this check, so baseResult.data
            // stays at its default. For example, {"code":"1","data":[]} reaches the handler as
            // code "1" with no bean.
            if (it.second.data is UserInfoBean) {
                @Suppress("UNCHECKED_CAST")
                baseResult.data = it.second.data as T
            }
            // The callback sees the raw text and the typed result before the result moves on;
            // userinfo passes null here.
            callback?.invoke(it.first, baseResult)
            return baseResult
        }
    }

    /**
     * UserInfo 结果回调的通用处理：根据 code 统一走错误处理 / 成功回调。
     */
    private class UserInfoResultHandler<T>(
        private val isSilent: Boolean,
        private val showLoading: Boolean,
        private val showError: Boolean,
        private val view: ResultCallback?,
        private val onSuccess: ((UserInfoBean?) -> Unit)?,
        private val showErrorToast: Boolean,
        private val onFailure: ((BaseResult<T>) -> Unit)?,
    ) : Consumer<BaseResult<T>> {

        /**
         * A Consumer used through doOnNext, so it runs for each emitted result and cannot end the
         * stream by returning a value.
         */
        override fun accept(t: BaseResult<T>) {
            handleResult(t)
        }

        private fun handleResult(t: BaseResult<T>) {
            // Success means exactly the string "1". A null code from a failed or non-object parse,
            // or any other value, goes to the failure branch.
            if (t.code == "1") {
                // view.showLoading runs only when the consumer is not silent and either UI flag is
                // set. With userinfo's flags (false, false) it is never called.
                if (!isSilent && (showLoading || showError)) {
                    view?.showLoading()
                }
                // A success without a parsed bean still calls onSuccess, but with null, so every
                // success callback must accept a null user.
                if (t.data is UserInfoBean) {
                    onSuccess?.invoke(t.data as UserInfoBean)
                } else {
                    onSuccess?.invoke(null)
                }
            } else {
                // UI error handling runs first, then onFailure; all shown callers pass a null
                // onFailure.
                PresenterUtils.errorHandle(t, showLoading, showError, showErrorToast, view)
                onFailure?.invoke(t)
            }
        }
    }

    // ========= 业务方法 =========

    /**
     * 拉取用户信息，成功后更新本地缓存，并按需通知 [UserInfoCallback].
     */
    fun userinfo(
        isLogin: Boolean = false,
        onSuccess: ((UserInfoBean?) -> Unit)? = null,
    ) {
        // Requests the current user through requestFirstSuccess with needAuth=1. Parsing happens
        // on the IO thread, and the doOnNext, doOnEach, doOnError and doOnTerminate hooks run on
        // the main thread before mapping, so they see the raw pair. All UI flags here are false,
        // so a background refresh shows no loading and no error dialogs, while the handler still
        // has showErrorToast set.
        val disposable = requestFirstSuccess(mapOf("needAuth" to "1"))
            .subscribeOn(Schedulers.io())
            .map(UserInfoResultParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PresenterUtils.getSubscribeDisposable(
                    showLoading = false,
                    showError = false,
                    isHandleErrorCode = true,
                    view = mvpView
                )
            )
            .doOnEach(
                PresenterUtils.getEachDisposable(
                    showLoading = false,
                    showError = false,
                    view = mvpView
                )
            )
            .doOnError(
                PresenterUtils.getErrorDisposable<Pair<String, BaseResult<Any>>>(
                    isDismissLoading = false,
                    isShowError = false,
                    view = mvpView,
                    null
                )
            )
            .doOnTerminate(PresenterUtils.getTerminateDisposable(view = mvpView))
            .map(UserInfoResultMapper<UserInfoBean, UserInfoBean>(null))
            .doOnNext(
                UserInfoResultHandler<UserInfoBean>(
                    isSilent = false,
                    showLoading = false,
                    showError = false,
                    view = mvpView,
                    onSuccess = { userInfo: UserInfoBean? ->
                        AliChannelUtils.bindAccount(userInfo?.id)

                        UserInfoStore.saveUserInfo(userInfo)

                        // 更新 View 的 UserInfo
                        if (isLogin) {
                            // Only the login path (isLogin = true) pushes the user to the view.
                            // The push account binding and UserInfoStore.saveUserInfo above run
                            // first on every successful fetch, so both the view and the caller's
                            // onSuccess run after the user has been saved.
                            mvpView?.onUserInfoReceived(userInfo)
                        }

                        onSuccess?.invoke(userInfo)
                    },
                    showErrorToast = true,
                    onFailure = null
                )
            )
            .subscribe(
                PresenterUtils.getNextDisposable(),
                PresenterUtils.getErrorConsumer(false, false, mvpView)
            )
        // Registers the chain with the presenter so it is disposed together with the presenter's
        // other subscriptions.
        addSubscription(disposable)
    }

    /**
     * 根据微信 code 登录，成功后拉取用户信息。
     */
    fun loginByWechat(
        code: Any?
    ) {
        // A null code returns without a request or any callback, so the caller gets no signal at
        // all.
        if (code == null) return
        val params = HashMap<String, Any>()
        params["code"] = code
        // Logs in with the WeChat code, using UserInfoJsonParser and UserInfoPairMapper, which
        // follow the same parsing and narrowing rules as the user-info chain. Loading and error
        // flags are on here. On code "1" the consumer calls firstRegister on the result, which may
        // be null, and then calls userinfo(isLogin = true), so the view receives the freshly
        // fetched user rather than the login payload.
        val disposable = getHttpUserService().loginByWechat(params)
            .subscribeOn(Schedulers.io())
            .map(UserInfoJsonParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PresenterUtils.getSubscribeDisposable(
                    showLoading = true,
                    showError = true,
                    isHandleErrorCode = true,
                    view = mvpView
                )
            )
            .doOnEach(
                PresenterUtils.getEachDisposable(
                    showLoading = true,
                    showError = true,
                    view = mvpView
                )
            )
            .doOnError(
                PresenterUtils.getErrorDisposable<Pair<String, BaseResult<Any>>>(
                    isDismissLoading = true,
                    isShowError = true,
                    view = mvpView,
                    null
                )
            )
            .doOnTerminate(PresenterUtils.getTerminateDisposable(view = mvpView))
            .map(UserInfoPairMapper<UserInfoBean, UserInfoBean>(null))
            .doOnNext(
                UserInfoResultConsumer<UserInfoBean>(
                    isSilent = false,
                    showLoading = true,
                    showError = true,
                    view = mvpView,
                    onSuccess = { data ->
                        data.firstRegister()
                        userinfo(isLogin = true)
                    },
                    showErrorToast = true,
                    onFailure = null
                )
            )
            .subscribe(
                PresenterUtils.getNextDisposable(),
                PresenterUtils.getErrorConsumer(true, true, mvpView)
            )
        addSubscription(disposable)

    }

    /**
     * 微信订阅消息。
     */
    fun sendSubscribe(
        qrcodeUrl: String?,
        resp: WechatResp,
        onSuccess: () -> Unit
    ) {
        // Each WechatResp field goes through getEmpty before it is put in the map. qrcodeUrl is
        // added only when it is non-null. The request and its lifetime are handled inside
        // sendSubscribeByMap, not through addSubscription here.
        val params = HashMap<String, String>()
        params["templateId"] = getEmpty(resp.templateId)
        params["openId"] = getEmpty(resp.openId)
        params["scene"] = getEmpty(resp.scene)
        qrcodeUrl?.let { params["qrcodeUrl"] = it }
        // onSuccess runs from sendSubscribeByMap's success callback, and this presenter adds no
        // error handling of its own.
        sendSubscribeByMap(params) { onSuccess() }
    }

    /**
     * Binds WeChat with the given code. A null or empty code returns early with no callback. The
     * chain uses the shared ResultParser, ResultMapper and ResultConsumer with loading off and
     * errors shown. Success starts a second request through userinfo before the caller is told
     * anything.
     */
    fun bindWechat(
        code: String?,
        onSuccess: () -> Unit
    ) {
        if (code.isNullOrEmpty()) return
        val disposable = getHttpUserService().bindWechat(hashMapOf<String, Any>("code" to code))
            .subscribeOn(Schedulers.io())
            .map(ResultParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PresenterUtils.getSubscribeDisposable(
                    showLoading = false,
                    showError = true,
                    isHandleErrorCode = true,
                    view = mvpView
                )
            )
            .doOnEach(
                PresenterUtils.getEachDisposable(
                    showLoading = false,
                    showError = true,
                    view = mvpView
                )
            )
            .doOnError(
                PresenterUtils.getErrorDisposable<Pair<String, BaseResult<Any>>>(
                    isDismissLoading = false,
                    isShowError = true,
                    view = mvpView,
                    null
                )
            )
            .doOnTerminate(PresenterUtils.getTerminateDisposable(view = mvpView))
            .map(ResultMapper<String, String>(null))
            .doOnNext(
                ResultConsumer(
                    isSilent = false,
                    showLoading = false,
                    showError = true,
                    view = mvpView,
                    onSuccess = {
                        userinfo {
                            // This line and the two after it run only inside userinfo's success
                            // callback. If the bind succeeds but the user refetch fails, neither
                            // the event nor the caller's onSuccess happens.
                            eventPost(11)
                            onSuccess()
                            // The success text is delivered through the view's showError method.
                            mvpView?.showError("绑定成功")
                        }
                    },
                    showErrorToast = true,
                    onFailure = null
                )
            )
            .subscribe(
                PresenterUtils.getNextDisposable(),
                PresenterUtils.getErrorConsumer(true, false, mvpView)
            )
        addSubscription(disposable)

    }

    /**
     * Fetches live info for liveConfigId, with loading off and errors shown. onSuccess receives
     * null when the response has code "1" but its data is missing or is not a LiveinfoBean, for
     * example an array payload.
     */
    fun getLiveInfo(
        liveConfigId: String,
        onSuccess: (LiveinfoBean?) -> Unit,
    ) {
        val disposable = getHttpUserService().getLiveInfo(hashMapOf("liveConfigId" to liveConfigId))
            .subscribeOn(Schedulers.io())
            .map(LiveInfoResultParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PresenterUtils.getSubscribeDisposable(
                    showLoading = false,
                    showError = true,
                    isHandleErrorCode = true,
                    view = mvpView
                )
            )
            .doOnEach(
                PresenterUtils.getEachDisposable(
                    showLoading = false,
                    showError = true,
                    view = mvpView
                )
            )
            .doOnError(
                PresenterUtils.getErrorDisposable<Pair<String, BaseResult<Any>>>(
                    isDismissLoading = false,
                    isShowError = true,
                    view = mvpView,
                    null
                )
            )
            .doOnTerminate(PresenterUtils.getTerminateDisposable(view = mvpView))
            .map(LiveInfoResultMapper<LiveinfoBean, LiveinfoBean>(null))
            .doOnNext(
                LiveInfoResultConsumer<LiveinfoBean>(
                    isSilent = false,
                    showLoading = false,
                    showError = true,
                    view = mvpView,
                    onSuccess = { liveinfoBean ->

                        onSuccess(liveinfoBean)

                    },
                    showErrorToast = true,
                    onFailure = null
                )
            )
            .subscribe(
                PresenterUtils.getNextDisposable(),
                PresenterUtils.getErrorConsumer(true, false, mvpView)
            )

        addSubscription(disposable)
    }

    /**
     * 直播详情结果解析器
     */
    private object LiveInfoResultParser : Function<String, Pair<String, BaseResult<Any>>> {
        /**
         * This follows the same rules as UserInfoResultParser, but data targets LiveinfoBean. A
         * body that is not an object, or a failure during parsing, yields a null code.
         */
        override fun apply(it: String): Pair<String, BaseResult<Any>> {
            return try {
                val baseResult = BaseResult<Any>()
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val dataStr = jsonObject.getString("data")
                        baseResult.data = if (LiveinfoBean::class.java == String::class.java) {
                            dataStr
                        } else {
                            // An array payload becomes a list here, and LiveInfoResultMapper
                            // discards it because it keeps only LiveinfoBean instances.
                            if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                                val list =
                                    dataStr.jsonToArrayList<LiveinfoBean>(LiveinfoBean::class.java)
                                if (list == null || list.isEmpty()) arrayListOf<Any>() else list
                            } else {
                                // When the object cannot be parsed as LiveinfoBean, the raw string
                                // is kept and later dropped by the mapper.
                                dataStr.fromJson<LiveinfoBean>(LiveinfoBean::class.java)
                                    ?: dataStr
                            }
                        }
                    }
                }
                // The raw body travels on in the pair for the mapper's optional callback, as in
                // the user-info parser.
                Pair(getEmpty(it), baseResult)
            } catch (error: Throwable) {
                LogUtils.loge(error, "请求出错")
                Pair(getEmpty(it), BaseResult<Any>())
            }
        }
    }

    /**
     * Copies code and message into a BaseResult<T> and keeps data only when it is a LiveinfoBean.
     * The getLiveInfo chain passes a null callback.
     */
    private class LiveInfoResultMapper<T, R>(
        private val callback: ((@ParameterName("original") String, @ParameterName("data") BaseResult<T>) -> Unit)?,
    ) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
        override fun apply(it: Pair<String, BaseResult<Any>>) =
            toLiveInfoResult<T, R>(it, callback)

        fun <T, R> toLiveInfoResult(
            it: Pair<String, BaseResult<Any>>,
            callback: ((original: String, data: BaseResult<T>) -> Unit)? = null,
        ): BaseResult<T> {
            val baseResult: BaseResult<T> = BaseResult()
            baseResult.code = it.second.code
            baseResult.message = it.second.message
            // Anything other than a LiveinfoBean, such as a list or raw string from the parser,
            // leaves data at its default.
            if (it.second.data is LiveinfoBean) {
                @Suppress("UNCHECKED_CAST")
                baseResult.data = it.second.data as T
            }
            // The callback, when given, sees the raw body and the narrowed result before the
            // result moves on.
            callback?.invoke(it.first, baseResult)
            return baseResult
        }
    }

    /**
     * 直播详情结果处理器
     */
    private class LiveInfoResultConsumer<T>(
        private val isSilent: Boolean,
        private val showLoading: Boolean,
        private val showError: Boolean,
        private val view: ResultCallback?,
        private val onSuccess: ((LiveinfoBean?) -> Unit)?,
        private val showErrorToast: Boolean,
        private val onFailure: ((BaseResult<T>) -> Unit)?,
    ) : Consumer<BaseResult<T>> {

        /**
         * Runs once per emitted live-info result from doOnNext in getLiveInfo.
         */
        override fun accept(t: BaseResult<T>) {
            handleResult(t)
        }

        private fun handleResult(t: BaseResult<T>) {
            // Only the string "1" counts as success. For example, a null code from a body that is
            // not an object goes to errorHandle.
            if (t.code == "1") {
                if (!isSilent && (showLoading || showError)) {
                    // getLiveInfo sets showError to true, so showLoading is called on each
                    // successful result before onSuccess runs.
                    view?.showLoading()
                }
                // When data was dropped by the mapper, onSuccess still runs, with null.
                if (t.data is LiveinfoBean) {
                    onSuccess?.invoke(t.data as LiveinfoBean)
                } else {
                    onSuccess?.invoke(null)
                }
            } else {
                // Errors are shown according to the flags first, then onFailure runs if one was
                // given.
                PresenterUtils.errorHandle(t, showLoading, showError, showErrorToast, view)
                onFailure?.invoke(t)
            }
        }
    }


    /**
     * Parses the login response with the same steps as UserInfoResultParser. Only a body that is
     * an object yields a code, and any thrown error is logged and becomes an empty result with a
     * null code.
     */
    private object UserInfoJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
        override fun apply(it: String): Pair<String, BaseResult<Any>> {
            return try {
                val baseResult = BaseResult<Any>()
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val dataStr = jsonObject.getString("data")
                        baseResult.data = if (UserInfoBean::class.java == String::class.java) {
                            dataStr
                        } else {
                            if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                                val list =
                                    dataStr.jsonToArrayList<UserInfoBean>(UserInfoBean::class.java)
                                if (list == null || list.isEmpty()) arrayListOf<Any>() else list
                            } else {
                                dataStr.fromJson<UserInfoBean>(UserInfoBean::class.java)
                                    ?: dataStr
                            }
                        }
                    }
                }
                // The raw text is carried as the first element for the pair mapper's callback.
                Pair(getEmpty(it), baseResult)
            } catch (error: Throwable) {
                LogUtils.loge(error, "请求出错")
                Pair(getEmpty(it), BaseResult<Any>())
            }
        }
    }

    /**
     * Narrows the login result the same way as UserInfoResultMapper: code and message are copied,
     * and data is kept only when it is a UserInfoBean.
     */
    private class UserInfoPairMapper<T, R>(
        private val callback: ((@ParameterName("original") String, @ParameterName("data") BaseResult<T>) -> Unit)?,
    ) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
        override fun apply(it: Pair<String, BaseResult<Any>>) =
            toUserInfoResult<T, R>(it, callback)

        fun <T, R> toUserInfoResult(
            it: Pair<String, BaseResult<Any>>,
            callback: ((original: String, data: BaseResult<T>) -> Unit)? = null,
        ): BaseResult<T> {
            val baseResult: BaseResult<T> = BaseResult()
            baseResult.code = it.second.code
            baseResult.message = it.second.message
            // A login payload that parsed to a list or stayed a raw string is dropped here, so the
            // consumer receives null data.
            if (it.second.data is UserInfoBean) {
                @Suppress("UNCHECKED_CAST")
                baseResult.data = it.second.data as T
            }
            callback?.invoke(it.first, baseResult)
            return baseResult
        }
    }

    /**
     * Handles the login result. On code "1" it passes the bean or null to onSuccess; on any other
     * code it runs errorHandle and then onFailure.
     */
    private class UserInfoResultConsumer<T>(
        private val isSilent: Boolean,
        private val showLoading: Boolean,
        private val showError: Boolean,
        private val view: ResultCallback?,
        private val onSuccess: ((UserInfoBean?) -> Unit)?,
        private val showErrorToast: Boolean,
        private val onFailure: ((BaseResult<T>) -> Unit)?,
    ) : Consumer<BaseResult<T>> {

        override fun accept(t: BaseResult<T>) {
            handleResult(t)
        }

        private fun handleResult(t: BaseResult<T>) {
            if (t.code == "1") {
                // loginByWechat sets showLoading and showError to true, so a successful login
                // calls showLoading just before onSuccess starts the user-info fetch.
                if (!isSilent && (showLoading || showError)) {
                    view?.showLoading()
                }
                // A success without a parsed UserInfoBean still calls onSuccess with null, so
                // loginByWechat's firstRegister and its user refetch still run.
                if (t.data is UserInfoBean) {
                    onSuccess?.invoke(t.data as UserInfoBean)
                } else {
                    onSuccess?.invoke(null)
                }
            } else {
                // The error flags decide what PresenterUtils.errorHandle shows, and the login
                // chain sets showErrorToast to true.
                PresenterUtils.errorHandle(t, showLoading, showError, showErrorToast, view)
                onFailure?.invoke(t)
            }
        }
    }
}
