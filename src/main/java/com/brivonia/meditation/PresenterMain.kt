package com.brivonia.meditation

import android.annotation.SuppressLint
import com.brivonia.meditation.http.getHttpUserService
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.NewGiftPrefs
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.httpMeditationService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.*
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ClipPop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PresenterMain(view: MeditationBridge? = null) : BaseMvpPresenter<MeditationBridge>(view) {

    @SuppressLint("CheckResult")
    fun loadAbTestConfig(onSuccess: ((ConfigBean) -> Unit)) {
        val queryMap: MutableMap<String, String> = HashMap()
        val key = "wwyy_meditation_download_abtest_key"
        queryMap["key"] = key
        httpMeditationService
                .getConfig(queryMap)
                .subscribeOn(Schedulers.io())
                .map {
                    return@map it.newJsonParser {
                        ConfigBean::class.java
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    PresenterUtils.errorHandle(it.second, mvpView = getMvpView())
                }
                .map {
                    return@map it.second.newResultMapper(onFilter = null)
                }
                .doOnError {
                }
                .flatMap {
                    return@flatMap checkPlayNewGroup(it)
                }
                .subscribe({}, {

                })
    }

    @SuppressLint("CheckResult")
    fun loadUserInfo() {
        val params = mapOf("needAuth" to "1")
        val onUserInfo: (UserInfoBean?) -> Unit = { }
        val mvpView = getMvpView()
        getHttpUserService()
                .getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .map { it.newJsonParser({ UserInfoBean::class.java }) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
                .doOnSubscribe { }
                .doOnError { PresenterUtils.onError(it, false, false, mvpView) }
                .doOnTerminate { mvpView?.hideLoading() }
                .map { it.second.newResultMapper(null) }
                .doOnNext {
                    if (it.isSuccess.toBooleanNonNull()) {
                        onUserInfo(it.data)
                    }
                }
                .subscribe({

                }, { PresenterUtils.onError(it, false, false, mvpView) })
    }

    @SuppressLint("CheckResult")
    fun loadUserDetail(onCallBack: ((VipUserBean) -> Unit)) {
        val params = mapOf("needAuth" to "1")
        // Null data is dropped, so onCallBack only ever receives a non-null VipUserBean.
        val onVipUser: (VipUserBean?) -> Unit = {
            if (it != null) {
                onCallBack(it)
            }
        }
        val mvpView = getMvpView()
        getHttpUserService()
                .getUserDetail(params)
                .subscribeOn(Schedulers.io())//转到子线程
                .map { it.newJsonParser({ VipUserBean::class.java }) }
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
                .doOnSubscribe { }
                .doOnError { PresenterUtils.onError(it, false, false, mvpView) }
                .doOnTerminate { mvpView?.hideLoading() }
                .map { it.second.newResultMapper(null) }
                .doOnNext {
                    if (it.isSuccess.toBooleanNonNull()) {
                        onVipUser(it.data)
                    }
                }
                .subscribe({}, { PresenterUtils.onError(it, false, false, mvpView) })
    }

    private fun BaseResult<ARouterBean>.copyResult(): BaseResult<ARouterBean> {
        val temp = BaseResult<ARouterBean>()
        temp.code = code
        temp.data = data
        temp.message = message
        return temp
    }

    @SuppressLint("CheckResult")
    fun loadPopups(activity: MeMainActivity) {
        // The first clipboard string is sent as the ticket. With an empty clipboard no request is
        // made.
        val ticketStr = BaseApplication.getInstance().getClipboardFirstString()
        val query1: Observable<BaseResult<ARouterBean>> = if (!ticketStr.isNullOrEmpty()) {
            httpMeditationService
                    .getARouterByTicket(mapOf("encodeTicket" to ticketStr))
                    .subscribeOn(Schedulers.io())
                    .map { it.newJsonParser({ ARouterBean::class.java }) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = getMvpView()) }
                    .map { it.second.newResultMapper(onFilter = null) }
                    .doOnError { }
                    .map { it.copyResult() }
        } else {
            // An empty result has null data, so buildPopList adds no route pop and the combination
            // still proceeds with the version query.
            Observable.just(BaseResult<ARouterBean>())
        }

        val query2: Observable<BaseResult<APPVersionBean>> = run {
            val queryMap2: MutableMap<String, String> = HashMap()
            queryMap2["versionCode"] = "150"
            queryMap2["ve"] = "1.5.0"
            httpMeditationService
                    .getAppVersion(queryMap2)
                    .subscribeOn(Schedulers.io())
                    .map { it.newJsonParser({ APPVersionBean::class.java }) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = getMvpView()) }
                    .map { it.second.newResultMapper(onFilter = null) }
                    .doOnError { }
        }

        // The version query comes first, so baseResult1 is the version result and baseResult2 is
        // the route result, in the order buildPopList expects.
        Observable
                .zip(query2, query1) { baseResult1, baseResult2 ->
                    return@zip buildPopList(activity, baseResult1, baseResult2)
                }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    return@flatMap selectTopPop(activity, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showPriorityPop(activity, it)
                }, {
                    onPopError(it)
                })

    }

    /**
     * Collects the candidate pops with their priorities. The list can be empty.
     */
    private fun buildPopList(activity: MeMainActivity, baseResult1: BaseResult<APPVersionBean>, arouterBeanResult: BaseResult<ARouterBean>): java.util.ArrayList<PopPriorityBean> {
        val popList = java.util.ArrayList<PopPriorityBean>()


        // Without a loadUrl there is nothing to update to, so no update pop is built.
        if (null != baseResult1.data
                && !baseResult1.data?.loadUrl.isNullOrEmpty()) {
            val app = getSpf().getString("spf_update_version")
            // The pop is shown when force is set, or when the rule allows it and the stored
            // version differs from appVersionCode. needUpdate or force must also hold. With force
            // false, needUpdate true and a stored value equal to appVersionCode, nothing is added.
            if (((isCanUpdateByRule(baseResult1.data) && app != baseResult1.data?.appVersionCode)
                            || baseResult1.data?.force.toBooleanNonNull()) &&
                    (baseResult1.data?.needUpdate.toBooleanNonNull() || baseResult1.data?.force.toBooleanNonNull())) {
                val pop = PopPriorityBean()
                val popUp2 = AppUpdatePop2(activity, baseResult1.data)
                // The update pop is registered with the activity as soon as it is built, even if
                // another pop wins the priority pick.
                activity.registerPop(popUp2)
                // A forced update gets 200 and a normal one 90, while a clipboard route gets 100.
                // So a forced update outranks the route pop and a normal update gives way to it.
                pop.priorityQueue = if (baseResult1.data?.force.toBooleanNonNull()) 200 else 90
                pop.pop = popUp2
                popList += pop
            }
        }

        if (!arouterBeanResult.data?.extra?.path.isNullOrEmpty()) {
            val popb = PopPriorityBean()
            popb.arouterBean = arouterBeanResult.data
            popb.priorityQueue = 100
            popList += popb
        }
        LogUtils.logd("getPop getClipboardFirstString popList=${popList.toJson()}")
        return popList
    }

    /**
     * Picks the highest-priority pop, logs its show event, and for a clipboard route builds the
     * pop that opens it.
     */
    private fun selectTopPop(activity: MeMainActivity, it: java.util.ArrayList<PopPriorityBean>): Observable<PopPriorityBean> {
        // maxByOrNull keeps the first of equal maxima, so list order breaks ties: the update pop
        // comes before the route pop.
        val theOne: PopPriorityBean? = it
                .maxByOrNull {
                    it.priorityQueue.toIntOrZero()
                }
        // With no qualifying pop, a fresh bean is passed on so the chain still emits a value.
        val theOne2 = theOne ?: PopPriorityBean()
        when (theOne2.priorityQueue) {
            200, 90 -> {
                //版本更新展示
                UpLogHelper.logModuleEvent("pageindex_app_update_show", "版本更新显示", "version")
            }

            98 -> {
                //新人福袋-弹窗-展示
                UpLogHelper.logEvent("pageindex_app_newuser_show", "新人福袋_弹窗_展示")
                val user = UserInfoStore.cachedUser
                val newGiftPrefs = NewGiftPrefs
                val key = newGiftPrefs.newGiftKey
                newGiftPrefs.saveValue(key, "${theOne2.gifBean?.imgUrl.getEmpty()}${user?.userKey}")
            }
            10 -> {
                //发现页_公告_展示
                UpLogHelper.logPropertyEvent("find_notice_show", "发现页_公告_展示", UpPropertyBean().apply {
                    noticeid = theOne2.gifBean?.noticeid
                    noticename = theOne2.gifBean?.noticename
                })
            }
            else -> {
            }
        }
        // Only the clipboard route (priority 100) needs further resolution; every other choice is
        // emitted as is.
        val either = theOne2.priorityQueue == 100
        return if (either) {
            // businessType falls back to the one in extra.params, and also() writes it back onto
            // the bean so later steps see it.
            if (theOne2.arouterBean?.businessType == null) {
                theOne2.arouterBean?.extra?.params?.businessType.also { theOne2.arouterBean?.businessType = it }
            }
            when (theOne2.arouterBean?.businessType) {
                // these business types are prepared by the MedicationProvider
                21,
                22,
                23,
                26,
                27 -> {
                    val medicationProvider = ARouterUtil.getMedicationProvider()
                    // Priority 100 is only set when data.extra.path was non-empty, so arouterBean
                    // is non-null here. If there is no provider, or it yields null, the bean is
                    // emitted unchanged.
                    medicationProvider?.queryPopPriority(activity, theOne2.arouterBean!!, theOne2)
                            ?.map { logPop(it) }
                            ?: Observable.just(theOne2)
                }
                else -> {
                    if (!theOne2.arouterBean?.extra?.path.isNullOrEmpty()) {
                        // Picking this pop opens the route through the activity.
                        val pop = ClipPop(activity, theOne2.arouterBean) {
                            activity.byARouter(theOne2.arouterBean)
                        }
                        theOne2.pop = pop
                    }
                    Observable.just(theOne2)
                }
            }
        } else {
            Observable.just(theOne2)
        }
    }

    private fun logPop(it: PopPriorityBean): PopPriorityBean {
        LogUtils.logd("getPop getClipboardFirstString theOne=${it.toJson()} pop=${it.pop}")
        return it
    }

    /**
     * Hands the chosen pop to the activity before asking it to show.
     */
    private fun showPriorityPop(activity: MeMainActivity, theOne: PopPriorityBean) {
        LogUtils.logd("getPop getClipboardFirstString theOne=${theOne.toJson()}")
        activity.setPopPriority(theOne)
        activity.showPop()
    }

    private fun onPopError(it: Throwable) {
        toastException(it, "getPop 接口有错")
    }


    @SuppressLint("CheckResult")
    fun loadBookAd() {
        val key = "versionCode"
        val queryMap: MutableMap<String, String> = HashMap()

        // The versionCode of the last stored ad is sent if one exists. On first use the map stays
        // empty.
        val oldAd: BooKAdBean? = fromJson(getSpf().getString("spf_photo_skip"), BooKAdBean::class.java)
        oldAd?.versionCode?.let {
            queryMap[key] = it
        }
        // When the ad or its versionCode is null, an empty string is stored as the version.
        val onBookAd: (BooKAdBean?) -> Unit = {
            getSpf().putString("spf_photo_vip_skip_points_version", it?.versionCode ?: "").commit()
            getSpf().putString("spf_photo_skip", it.toJson()).commit()
        }
        val mvpView = getMvpView()
        httpMeditationService
                .getBookAd(queryMap)
                .subscribeOn(Schedulers.io())
                .map { it.newJsonParser({ BooKAdBean::class.java }) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
                .doOnSubscribe { }
                .doOnError {
                    PresenterUtils.onError(it, false, false, mvpView)
                }
                .doOnTerminate {
                    mvpView?.hideLoading()
                }
                .map { it.second.newResultMapper(null) }
                .doOnNext({
                    if (it.isSuccess.toBooleanNonNull()) {
                        onBookAd(it.data)
                    }
                })
                .subscribe({}, { PresenterUtils.onError(it, false, false, mvpView) })
    }

    /**
     * Asks the server about the user's group when playNew is on; otherwise emits true.
     */
    private fun checkPlayNewGroup(
            result: BaseResult<ConfigBean>,
    ): Observable<Boolean> {
        // The group is only checked when playNew is on, userGroupId is non-empty and versionCode
        // is at least 150. A versionCode of "149" skips the request.
        if (result.data?.playNew.toBooleanNonNull() && !result.data?.userGroupId.isNullOrEmpty() && result.data?.versionCode.toIntOrZero() >= 150) {
            val queryMap: MutableMap<String, String> = HashMap()
            queryMap["userGroupId"] = result.data?.userGroupId.getEmpty()
            return getHttpUserService().checkUserGroup(queryMap)
                    .subscribeOn(Schedulers.io())
                    .map { it.newJsonParser({ Boolean::class.javaObjectType }) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = getMvpView()) }
                    .map { it.second.newResultMapper(null) }
                    .doOnError { }
                    .map { it.data.toBooleanNonNull() }
        } else {
            // Emits true without any request.
            return Observable.just(BaseResult<Any>()).map { true }
        }
    }

    /**
     * Splits a response body into the raw text and a BaseResult whose data is decoded as the class
     * that clazz gives. A body that is not a JSON object gives a result with nothing set.
     */
    private fun <T> String.newJsonParser(clazz: () -> Class<T>): Pair<String, BaseResult<T>> {
        val result = BaseResult<T>()
        if (startsWith("{")) {
            val jsonObject = org.json.JSONObject(this)
            if (jsonObject.has("code")) result.code = jsonObject.getString("code")
            if (jsonObject.has("message")) result.message = jsonObject.getString("message")
            if (jsonObject.has("data")) result.data = jsonObject.getString("data").fromJson(clazz())
        }
        return this to result
    }

    /**
     * Hands the result to onFilter, when one is given, and passes it on.
     */
    private fun <T> BaseResult<T>.newResultMapper(onFilter: ((BaseResult<T>) -> Unit)?): BaseResult<T> {
        onFilter?.invoke(this)
        return this
    }

    private val BaseResult<*>.isSuccess: Boolean
        get() = code == BaseResult.CODE_SUCCESS
}
