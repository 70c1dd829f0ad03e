/*
 * Builds RxJava request chains over Observables of raw JSON strings or of BaseResult objects. The
 * work is subscribed on the io scheduler and observed on the Android main thread. A raw string is
 * parsed into a BaseResult<Any> by onMapResult or onMapResultList, then copied into a typed
 * BaseResult by a map step. errorHandle then sends non-"1" codes to the ResultCallback, and
 * onSuccessHandle, or its inlined copy, passes data to the success lambda l1 or the failure lambda
 * l. Stream errors go through onError, which reports them to l as a BaseResult with code "787".
 * The execute methods subscribe themselves and return the Disposable, so the caller owns disposal,
 * while the get* factories supply the same steps as separate consumers and actions.
 */
package com.melrenia.des.utils

import android.util.Log
import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.ApiH5
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

object PresenterUtils {
    /**
     * Only moves subscription to io and delivery to the main thread; no error handling is added
     * here.
     */
    fun <T> Observable<T>.async(): Observable<T> {
        return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Has the same body as async; the handling comes from the doOnNext and doOnError steps that
     * executeUtil and asyncErrorT add after it.
     */
    fun <T> Observable<T>.asyncAndHandle(): Observable<T> {
        return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 异步并错误处理
     */
    inline fun <reified T> Observable<out String>.asyncError(
        mvpView: ResultCallback? = null,
        isAny: String = "",
    ): Observable<out BaseResult<T>> {
        // Parsing runs on io; everything after observeOn, including every view call, runs on the
        // main thread.
        return this.subscribeOn(Schedulers.io())
            .map(Function {
                return@Function onMapResult<T>(it)
            })
            //在此拦截异常
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // A given mvpView wins; otherwise the top activity is used only if it is neither
                // finishing nor destroyed and implements ResultCallback, else errors are handled
                // with no view.
                var m = mvpView
                if (m == null) {
                    val activity = AppManager.topActivity()
                    m = if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is ResultCallback) activity
                    else null
                }
                // Called with default flags (isShowState and isOnlyLoading false, isToast true),
                // so there is no dialog and no showLoading: only the code routing and, for a
                // non-null message outside the suppressed codes, showError.
                errorHandle(it.second, mvpView = m)
            })
            .map(Function {
                val result = BaseResult<T>()
                result.code = it.second.code
                result.message = it.second.message
                // The reified check tests the real class: with T = User and data "[{...}]",
                // onMapResult stores an ArrayList, the check fails and data is left unset; with T
                // = String the data text always matches.
                if (it.second.data is T) result.data = it.second.data as T
                result
            })
            .doOnError(Consumer {
                // With no view or l and default flags, onError shows nothing; only an
                // SSLHandshakeException has an effect (log and stored flag). The error still
                // reaches the subscriber.
                PresenterUtils.onError(
                    it
                )
            })
    }

    /**
     * 异步并错误处理，data按String解析
     */
    inline fun Observable<out String>.asyncError(
        mvpView: ResultCallback? = null,
        isAny: Boolean,
    ): Observable<out BaseResult<String>> {
        // The Boolean parameter selects this overload; parsing with T = String keeps data as the
        // raw text of the "data" field, e.g. "{\"id\":3}".
        return asyncError<String>(mvpView)
    }


    /**
     * 异步并错误处理
     */
    fun <T> Observable<out BaseResult<T>>.asyncErrorT(
        mvpView: ResultCallback? = null,
    ): Observable<out BaseResult<T>> {
        // The input is already a typed BaseResult, so there is no parsing step, and errorHandle
        // gets only the given mvpView, with no top-activity fallback.
        return this.asyncAndHandle()
            .doOnNext(Consumer {
                errorHandle(it, mvpView = mvpView)
            })
            .doOnError(Consumer {
                onError(
                    it
                )
            })
    }

    /**
     * 异步并错误处理
     */
    inline fun <reified T> Observable<out String>.asyncListError(
        mvpView: ResultCallback? = null,
    ): Observable<out BaseResult<List<T>>> {
        // onMapResultList does not catch parse errors, so a non-JSON body becomes a stream error
        // handled by doOnError instead of an empty result.
        return this.subscribeOn(Schedulers.io())
            .map(Function {
                onMapResultList<T, List<T>>(it)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                var m = mvpView
                if (m == null) {
                    val activity = AppManager.topActivity()
                    // Unlike asyncError, the top activity is taken whenever it implements
                    // ResultCallback, without checking whether it is finishing or destroyed.
                    m = if (activity is ResultCallback) activity
                    else null
                }
                errorHandle(it.second, mvpView = m)
            })
            .map(Function {
                val result = BaseResult<List<T>>()
                result.code = it.second.code
                result.message = it.second.message
                // Only a MutableList is copied; non-array data was kept as a String and is dropped
                // here. The cast to MutableList<T> is unchecked.
                if (it.second.data is MutableList<*>) result.data = it.second.data as MutableList<T>
                result
            })
            .doOnError(Consumer {
                onError(
                    it
                )
            })
    }

    /**
     * Observable & 对象请求，默认隐藏基本弹框、错误提示框
     * 1.处理返回的基本数据类型，共用基础类型处理
     * @receiver 请求的Observable
     * @param isShowState  是否显示基本弹框
     * @param isShowLoading 开始请求时是否显示等待效果
     * @param isOnlyLoading  是否仅显示LoadingView
     * @param isHasNet 是否有网络
     * @param isToast 是否toast错误提示
     * @param mvpView loading回调
     * @param p String T（原数据）中的T
     * @param l 错误回调
     * @param l1 成功回调
     */
    fun <T> Observable<out BaseResult<T>>.executeUtil(
        isShowState: Boolean = false,
        isShowLoading: Boolean = true,
        isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false,
        isToast: Boolean = true,
        mvpView: ResultCallback? = null,
        p: ((String, BaseResult<T>) -> Unit)? = null,
        l: ((BaseResult<*>) -> Unit)? = null,
        l1: ((T?) -> Unit)? = null,
    ): Disposable {
        // Step order matters: doOnError and doOnTerminate sit before doOnNext, so an exception
        // thrown by p, l1 or l inside doOnNext skips onError and onRetry and reaches only the
        // final error consumer.
        return this.asyncAndHandle()
            .doOnSubscribe(Consumer {
                if (isShowState || isOnlyLoading) mvpView?.showMessage("")
                if (mvpView != null) mvpView.hideLoading()
            })
            .doOnError(Consumer {
                // An upstream failure such as UnknownHostException reaches l here as code "787"
                // and then also the final consumer, so both l and the toast fire.
                onError(
                    it,
                    isShowState,
                    isOnlyLoading,
                    mvpView,
                    l
                )
            })
            .doOnTerminate(Action {
                // Runs on both onComplete and onError from upstream, on the main thread.
                mvpView?.onRetry()
            })
            .doOnNext(Consumer {
                // p receives the result re-serialised by toJson, not the response text that the
                // String variants pass.
                p?.invoke(it.toJson(), it)
                onSuccessHandle(it, isHasNet, isShowState, isOnlyLoading, mvpView, l1, isToast, l)
            })
            .subscribe(Consumer { }, Consumer {
                if (isOnlyLoading || isShowState) mvpView?.showLoading()
                toastException(it, "网络请求出错")
            })
    }


    /**
     * Observable & List请求，默认隐藏基本弹框、错误提示框
     * 处理返回的json数据，解析data中的字段，且data是list
     * @receiver 请求的Observable
     * @param isShowState  是否显示基本弹框
     * @param isShowLoading 开始请求时是否显示等待效果
     * @param isOnlyLoading  是否仅显示LoadingView
     * @param isHasNet 是否有网络
     * @param isToast 是否toast错误提示
     * @param mvpView loading回调
     * @param p String T（原数据）中的T
     * @param l 错误回调
     * @param l1 成功回调
     */
    inline fun <reified T, reified S : List<T>> Observable<out String>.executeUtilList(
        isShowState: Boolean = false,
        isShowLoading: Boolean = true,
        isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false,
        isToast: Boolean = true,
        mvpView: ResultCallback? = null,
        noinline p: ((String, BaseResult<S>) -> Unit)? = null,
        noinline l: ((BaseResult<*>) -> Unit)? = null,
        noinline l1: ((S?) -> Unit)? = null
    ): Disposable {
        // A JSONException from a non-JSON body passes through doOnError, so l gets code "787", and
        // the final consumer then toasts.
        return this.subscribeOn(Schedulers.io())
            .map(Function {
                onMapResultList<T, S>(it)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // Runs only for code "1"; other results pass through errorHandle below,
                // before l is invoked.
                if (it.second.code == "1") errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
            })
            .doOnSubscribe(Consumer {
                if (isShowState || isOnlyLoading) mvpView?.showMessage("")
                if (mvpView != null) mvpView.hideLoading()
            })
            .doOnError(Consumer {
                onError(
                    it,
                    isShowState,
                    isOnlyLoading,
                    mvpView,
                    l
                )
            })
            .doOnTerminate(Action {
                mvpView?.onRetry()
            })
            .map(Function {
                // This map sits after doOnError and doOnTerminate, so a failure here, e.g. inside
                // p, skips onError and onRetry. Only list data is copied, and the cast to S is
                // unchecked.
                val baseResult = BaseResult<S>()
                baseResult.code = it.second.code
                baseResult.message = it.second.message
                if (it.second.data is MutableList<*>) baseResult.data = it.second.data as S
                // p gets the untouched response string as its first argument.
                p?.invoke(it.first, baseResult)
                baseResult
            })
            .doOnNext(Consumer {
                // For code "1" with isHasNet false, showLoading can be called twice: once from
                // errorHandle above and once here.
                if (it.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.showLoading()
                    // The check uses the erased class of S, e.g. List, so an ArrayList passes;
                    // when data was left unset, l1 gets null.
                    if (it.data is S) l1?.invoke(it.data as S)
                    else l1?.invoke(null)
                } else {
                    // For non-"1" codes, errorHandle applies the caller's flags and then l gets
                    // the same result; codes routed early ("911", "10030", "988", "900") also
                    // reach l.
                    errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                    l?.invoke(it)
                }
            })
            .subscribe(Consumer { }, Consumer {
                // Unlike executeUtil and executeUtilString, only isOnlyLoading triggers
                // showLoading here.
                if (isOnlyLoading) mvpView?.showLoading()
                toastException(it, "网络请求出错")
            })
    }


    /**
     * Observable & 对象请求，默认隐藏基本弹框、错误提示框
     * 处理返回的json数据，解析data中的字段
     * @receiver 请求的Observable
     * @param isShowState  是否显示基本弹框
     * @param isShowLoading 开始请求时是否显示等待效果
     * @param isOnlyLoading  是否仅显示LoadingView
     * @param isHasNet 是否有网络
     * @param isToast 是否toast错误提示
     * @param mvpView loading回调
     * @param p String T（原数据）中的T
     * @param l 错误回调
     * @param l1 成功回调
     */
    inline fun <reified T> Observable<out String>.executeUtilString(
        isShowState: Boolean = false,
        isShowLoading: Boolean = true,
        isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false,
        isToast: Boolean = true,
        mvpView: ResultCallback? = null,
        noinline p: ((String, BaseResult<T>) -> Unit)? = null,
        noinline l: ((BaseResult<*>) -> Unit)? = null,
        noinline l1: ((T?) -> Unit)? = null
    ): Disposable {
        // onMapResult catches its own parse errors, so a malformed body becomes a result with only
        // default fields, which goes to errorHandle and l unless its code is "1".
        return this.subscribeOn(Schedulers.io())
            .map(Function {
                return@Function onMapResult<T>(it)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // Runs only for code "1"; other results pass through errorHandle below,
                // before l is invoked.
                if (it.second.code == "1") errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
            })
            .doOnSubscribe(Consumer {
                if (isShowState || isOnlyLoading) mvpView?.showMessage("")
                if (mvpView != null) mvpView.hideLoading()
            })
            .doOnError(Consumer {
                onError(
                    it,
                    isShowState,
                    isOnlyLoading,
                    mvpView,
                    l
                )
            })
            .doOnTerminate(Action {
                mvpView?.onRetry()
            })
            .map(Function {
                val baseResult = BaseResult<T>()
                baseResult.code = it.second.code
                baseResult.message = it.second.message
                // For T = String the data text always matches; for another T, array data becomes a
                // list and fails the check, leaving data unset, so l1 gets null on code "1".
                if (it.second.data is T) baseResult.data = it.second.data as T
                p?.invoke(it.first, baseResult)
                baseResult
            })
            .doOnNext(Consumer {
                if (it.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.showLoading()
                    if (it.data is T) l1?.invoke(it.data as T)
                    else l1?.invoke(null)
                } else {
                    errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                    l?.invoke(it)
                }
            })
            .subscribe(Consumer { }, Consumer {
                if (isOnlyLoading || isShowState) mvpView?.showLoading()
                toastException(it, "网络请求出错")
            })
    }

    fun onError(
        it: Throwable,
        isShowState: Boolean = false,
        isOnlyLoading: Boolean = false,
        mvpView: ResultCallback? = null,
        l: ((BaseResult<*>) -> Unit)? = null,
    ) {
        val isDebug = ApiH5.isDebug
        //未知主机错误
        if (it is UnknownHostException) {
            // In loading-only mode there is no dialog; the network message needs state mode and a
            // view.
            if (isShowState && !isOnlyLoading && mvpView != null) mvpView.showDialog(
                "523", "请检查网络链接"
            )
            //证书问题
        } else if (it is SSLHandshakeException) {
            Log.e("onError", "初始化 证书 出错")
            // Stores the flag with commit, so it is written synchronously before the chain
            // continues; nothing is shown to the user in this case.
            spf.putBoolean("spf_sll_CA", true).commit()
            //其他
        } else if (isShowState && mvpView != null) mvpView.showDialog(
            "523", it.message + "\n" + it.cause
        )
        // Whatever the exception type or flags, l gets code "787" with the text from getMsg, never
        // the Throwable itself.
        val m = BaseResult<Any>()
        m.code = "787"
        m.message = it.getMsg()
        l?.invoke(m)
    }

    /**
     * 原数据map提取
     */
    inline fun <reified T> onMapResult(
        it: String?
    ): Pair<String, BaseResult<Any>> {
        // Any failure, including malformed JSON, is logged and returns a fresh BaseResult, so this
        // step never fails the stream.
        try {
            val result = BaseResult<Any>()

            // A body that does not start with "{", e.g. an array or plain text, yields an empty
            // BaseResult without an error.
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val jsonObject = org.json.JSONObject(it)
                //code
                if (jsonObject.has("code")) result.code = jsonObject.getString("code")
                //message
                if (jsonObject.has("message")) result.message =
                    jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    // getString returns nested objects and arrays as their JSON text, e.g. data
                    // {"id":3} gives "{\"id\":3}", which the branches below parse again.
                    val jData = jsonObject.getString("data")
                    if (T::class.java == String::class.java) {
                        result.data = jData
                    } else if (jData.startsWith("[") && jData.endsWith("]")) {
                        val secretJson = jsonToArrayList<T>(jData, T::class.java)
                        if (secretJson != null && secretJson.isNotEmpty())
                            // A null or an empty parse both become an empty ArrayList, so
                            // bracketed data is never left as text.
                            result.data = secretJson
                        else result.data = ArrayList<Any>()
                    } else {
                        val secretJson = fromJson(jData, T::class.java)
                        if (secretJson != null)
                            result.data = secretJson
                        else result.data = jData
                    }
                }
            }
            return getEmpty(it) to result
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
            return getEmpty(it) to BaseResult<Any>()
        }
    }

    /**
     * 原数据map提取List数据
     */
    inline fun <reified T, S : List<T>> onMapResultList(
        it: String
    ): Pair<String, BaseResult<Any>> {
        // Empty input returns a blank result; non-empty input that is not a JSON object makes
        // JSONObject throw, failing the stream.
        val result = BaseResult<Any>()
        if (it.isNotEmpty()) {
            val jsonObject = org.json.JSONObject(it)
            //code
            if (jsonObject.has("code")) result.code = jsonObject.getString("code")
            //message
            if (jsonObject.has("message")) result.message = jsonObject.getString("message")
            if (jsonObject.has("data")) {
                val jData = jsonObject.getString("data")
                // Only bracketed data is parsed; anything else is kept as text, which the callers'
                // MutableList checks then drop.
                if (jData.startsWith("[") && jData.endsWith("]")) {
                    val secretJson =
                        jsonToArrayList<T>(jData, T::class.java)
                    if (secretJson != null && secretJson.isNotEmpty()) result.data = secretJson
                    else result.data = ArrayList<Any>()
                } else {
                    result.data = jData
                }
            }
        }
        // The first value is the raw response text, which executeUtilList passes to p.
        return it to result
    }


    /**
     * 错误信息快速处理
     */
    fun errorHandle(
        e: BaseResult<*>,
        isShowState: Boolean = false,
        isOnlyLoading: Boolean = false,
        isToast: Boolean = true,
        mvpView: ResultCallback? = null
    ) {
        // Runs before the code checks, so even a "1" result in state or loading mode calls
        // showLoading.
        if ((isShowState || isOnlyLoading) && mvpView != null) mvpView.showLoading()
        // These codes go only to onResult and skip both the dialog and the toast below.
        if (e.code == "911" || e.code == "10030") {
            mvpView?.onResult(e)
            return
        }
        if ((e.code == "988")) {
            // Posts the event without any view call; a caller's l still runs after errorHandle
            // returns.
            eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
            return
        }
        if ((e
                .code == "900")
        ) {
            mvpView?.onFinish()
            return
        }
        if ((e.code == "1")) {
            return
        }

        // The toast check below is separate, so one result can produce both a dialog and
        // showError.
        if (isShowState && !isOnlyLoading) mvpView?.showDialog(e.code.getEmpty(), e.message.getEmpty())
        // E.g. code "500" with message "x" and isToast true reaches showError; code "906" never
        // does.
        if (e.message != null && isToast
            && e.code != "906" && e.code != "2026" && e.code != "1022" && e.code != "2003"
        ) {
            mvpView?.showError(e.message as String)
        }
    }


    /**
     * 成功处理
     */
    fun <T> onSuccessHandle(
        it: BaseResult<T>,
        isHasNet: Boolean = false,
        isShowState: Boolean = false,
        isOnlyLoading: Boolean = false,
        mvpView: ResultCallback? = null,
        l1: ((T?) -> Unit)?,
        isToast: Boolean,
        l: ((BaseResult<*>) -> Unit)?,
    ) {
        // Unlike onSuccessHandleString, data goes to l1 without a type check, so it is whatever
        // upstream stored.
        if (it.code == "1") {
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.showLoading()
            l1?.invoke(it.data)
        } else {
            errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            l?.invoke(it)
        }
    }

    /**
     * 成功处理
     */
    inline fun <reified T> onSuccessHandleString(
        it: BaseResult<T>,
        isHasNet: Boolean = false,
        isShowState: Boolean = false,
        isOnlyLoading: Boolean = false,
        mvpView: ResultCallback? = null,
        noinline l1: ((T?) -> Unit)?,
        isToast: Boolean,
        noinline l: ((BaseResult<*>) -> Unit)?,
    ) {
        if (it.code == "1") {
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.showLoading()
            // The reified check turns a mismatched data type into null instead of a failing cast.
            if (it.data is T) l1?.invoke(it.data as T) else l1?.invoke(null)
        } else {
            errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            l?.invoke(it)
        }
    }
    // Consumers and actions for a request chain spelled out step by step (BaseH5Presenter), with
    // the behaviour of executeUtil's steps.

    /** When the answer arrives: the state page for state or loading mode, the dialog hidden. */
    fun <T> getSubscribeDisposable(
        showLoading: Boolean,
        showError: Boolean,
        isHandleErrorCode: Boolean,
        view: ResultCallback?
    ): Consumer<T> = Consumer {
        // Here hideLoading depends on isHandleErrorCode, whereas executeUtil calls it whenever a
        // view is given.
        if (showLoading || showError) view?.showMessage("")
        if (isHandleErrorCode) view?.hideLoading()
    }

    /** On a failed request the loading dialog is hidden. */
    fun <T> getEachDisposable(
        showLoading: Boolean,
        showError: Boolean,
        view: ResultCallback?
    ): Consumer<io.reactivex.Notification<T>> = Consumer {
        // Meant for doOnEach; onNext and onComplete notifications do nothing.
        if (it.isOnError && (showLoading || showError)) view?.hideLoading()
    }

    /** Errors go through onError, which tells l about them with code "787". */
    fun <T> getErrorDisposable(
        isDismissLoading: Boolean,
        isShowError: Boolean,
        view: ResultCallback?,
        l: ((BaseResult<*>) -> Unit)?
    ): Consumer<Throwable> = Consumer {
        // isShowError is passed as isShowState and isDismissLoading as isOnlyLoading.
        onError(it, isShowError, isDismissLoading, view, l)
    }

    /** After every request, success or error, the view hears onRetry. */
    fun getTerminateDisposable(view: ResultCallback?): Action = Action { view?.onRetry() }

    /** Results are handled in doOnNext already. */
    fun <T> getNextDisposable(): Consumer<T> = Consumer { }

    /** The final error consumer, as in executeUtil: content back for state or loading mode, and a toast. */
    fun getErrorConsumer(isShowState: Boolean, isOnlyLoading: Boolean, view: ResultCallback?): Consumer<Throwable> =
        Consumer {
            if (isOnlyLoading || isShowState) view?.showLoading()
            toastException(it, "网络请求出错")
        }
}
