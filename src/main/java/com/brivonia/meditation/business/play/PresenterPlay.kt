/*
 * Sends the play screen's HTTP requests (bgm list, period list, play records, finish calls,
 * collecting and share info) and reports results through callbacks or posted events. Every request
 * follows one chain: work on the io scheduler, parse the body into a Pair of raw text and
 * BaseResult, switch to the main thread, let an error consumer inspect the result, then pass
 * result.data on. Parameters come from the shared ManagePlay state: routerParam, currentPeriod and
 * position. finishPeriod can hand over to finishMeditation, and periodList chains into getAllBgm.
 */
package com.brivonia.meditation.business.play

import io.reactivex.schedulers.Schedulers as BackgroundSchedulers
import callback.ResultCallback
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getHttpMeditationService
import com.melrenia.des.common.http.getHttpMCourseService as getHttpUserService
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import java.util.HashMap
import com.melrenia.des.utils.MessageEvent

/**
 * Most requests show loading and errors on getMvpView(), while the bgm and period requests pass a
 * null view to their consumers.
 */
class PresenterPlay(mView: ResultCallback) : BaseMvpPresenter<ResultCallback>(mView) {
    private val view = mView

    /**
     * 返回bgm列表
     */
    fun getAllBgm(meditationId: Long?, onSuccess: (List<BgmBean>) -> Unit) {

        val params = HashMap<String, String>()
        // onSuccess gets an empty list both when the request fails and when data is not a list.
        // doOnError sits before the final doOnNext, so it sees only request and parse errors, not
        // exceptions thrown by onSuccess. BgmResponseParser throws on an unparsable body, so such
        // a body reaches doOnError instead of yielding an empty result.
        getHttpMeditationService()
            .getAllBgm(params)
            .subscribeOn(BackgroundSchedulers.io())
            .map(BgmResponseParser)
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(PairErrorConsumer<List<BgmBean>>(false, true, true, null))
            .doOnSubscribe(LoadingConsumer<List<BgmBean>>(false, true, null))
            .doOnError { onSuccess(ArrayList()) }
            .doFinally { }
            .map { it.second }
            .doOnNext { result ->
                @Suppress("UNCHECKED_CAST")
                onSuccess(result.data as? List<BgmBean> ?: ArrayList())
            }
            .subscribe(EmptyResultConsumer) { it.toastException("网络请求出错") }
    }

    /**
     * 打点
     */
    fun postRecord(playTime: String?, onSuccess: ((Any?) -> Unit)? = null) {
        // Records are sent only for a logged-in user with routerParam set; otherwise the method
        // returns without calling onSuccess.
        if (!isLogin) {
            return
        }

        val arouterBean = ManagePlay.routerParam ?: return
        val params = HashMap<String, String>()
        ManagePlay.currentPeriod?.periodId?.let {
            params["periodId"] = it.toString()
        }

        arouterBean.meditationId?.let {
            params["meditationId"] = it.toString()
        }

        if (arouterBean.parentBusinessType == 26 || arouterBean.businessType == 26) {
            arouterBean.parentMeditationId?.let {
                params["parentMeditationId"] = it.toString()
            }
        }

        if (!playTime.isNullOrEmpty()) {
            params["playTime"] = playTime
        }
        params["recordDate"] = System.currentTimeMillis().toString()
        // recordDate is always present, so at least two of periodId, meditationId,
        // parentMeditationId and playTime are needed. For example, meditationId alone gives size 2
        // and returns, while meditationId plus playTime gives 3 and sends.
        if (params.size < 3) {
            return
        }

        val mvpView = getMvpView()
        // ResponseParser never throws, so a bad body still reaches doOnNext, and onSuccess gets
        // whatever data that BaseResult holds. A successful response gives the raw data string.
        getHttpUserService()
            .postRecord(params)
            .subscribeOn(BackgroundSchedulers.io())
            .map(ResponseParser(String::class.java))
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(ErrorHandleConsumer<String>(false, false, true, mvpView))
            .doOnSubscribe(LoadingConsumer<String>(false, false, mvpView))
            .doOnError { }
            .doFinally { mvpView?.hideLoading() }
            .map { it.second }
            .doOnNext { onSuccess?.invoke(it.data) }
            .subscribe(EmptyResultConsumer, LoadingErrorConsumer<String>(false, false, mvpView))
    }

    /**
     * 冥想结束
     */
    fun finishMeditation(flag: Boolean) {
        // Nothing is sent when logged out or when routerParam is null.
        if (!isLogin) {
            return
        }
        val params = HashMap<String, String>()
        val arouterBean = ManagePlay.routerParam ?: return

        // Type 26, on the parent or the bean itself, reports the current period as lastPeriodId
        // ("null" when there is none) and uses parentMeditationId. Type 27 uses detailId and falls
        // back to meditationId. Other types send no id at all.
        if (arouterBean.parentBusinessType == 26 || arouterBean.businessType == 26) {
            val currentPeriod = ManagePlay.currentPeriod
            params["lastPeriodId"] = (currentPeriod?.periodId).toString()
            arouterBean.parentMeditationId?.let {
                params["meditationId"] = it.toString()
            }
        } else if (arouterBean.parentBusinessType == 27 || arouterBean.businessType == 27) {
            if (arouterBean.detailId == null){
                params["meditationId"] = arouterBean.meditationId.toString()
            } else {
                arouterBean.detailId?.let {
                    params["meditationId"] = it.toString()
                }
            }
        }

        // duration is ManagePlay.position read at call time, sent as text.
        params["duration"] = ManagePlay.position.toString()
        // postBean is built before the request. Its data is the object ManagePlay.routerParam
        // returns, with config set to null on it at this point, whatever the request's outcome.
        val postBean = BaseResult<Any?>().apply {
            message = "report-play-end"
            data = ManagePlay.routerParam?.apply {
                config = null
            }
        }

        val mvpView = getMvpView()
        // A failed request toasts through ErrorToastConsumer and posts no event.
        getHttpUserService()
            .finishMeditation(params)
            .subscribeOn(BackgroundSchedulers.io())
            .map(ResponseParser(String::class.java))
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(ErrorHandleConsumer<String>(false, false, true, mvpView))
            .doOnSubscribe(LoadingConsumer<String>(false, false, mvpView))
            .doOnError { }
            .doFinally { mvpView?.hideLoading() }
            .map { it.second }
            .doOnNext {
                // Event 280 is posted only after a successful response, and only when flag is set;
                // 287 then has the service end the play (the end page follows).
                if (flag) {
                    eventPost(MessageEvent.MSG_APP_EVENT_END, postBean.toJson())
                    eventPost(MessageEvent.MSG_MEDITATION_FINISH)
                }
            }
            .subscribe(EmptyResultConsumer, ErrorToastConsumer<String>(false, false, mvpView))
    }

    /**
     * 阶段结束
     */
    fun finishPeriod(flag: Boolean) {
        // Two payloads: play-end is posted at once, and report-play-end is posted only after a
        // successful finishPeriod request with flag set.
        val postBean = BaseResult<Any?>().apply {
            message = "play-end"
            data = ManagePlay.routerParam
        }
        val postBeanReport = BaseResult<Any?>().apply {
            message = "report-play-end"
            data = ManagePlay.routerParam
        }
        // This event goes out before the routerParam check, so it is posted even when routerParam
        // is null and nothing else follows.
        eventPost(MessageEvent.MSG_APP_EVENT_END, postBean.toJson())
        val params = HashMap<String, String>()

        val arouterBean = ManagePlay.routerParam ?: return

        // Only a parentBusinessType of 26 or a businessType of 27 skips the period request and
        // goes to finishMeditation. Otherwise periodId is sent, as "null" when there is no current
        // period.
        if (arouterBean.parentBusinessType != 26 && arouterBean.businessType != 27) {

            //结束阶段
            params["periodId"] = (ManagePlay.currentPeriod?.periodId).toString()
            val mvpView = getMvpView()
            getHttpUserService()
                .finishPeriod(params)
                .subscribeOn(BackgroundSchedulers.io())
                .map(ResponseParser(String::class.java))
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnNext(ErrorHandleConsumer<String>(false, false, true, mvpView))
                .doOnSubscribe(LoadingConsumer<String>(false, false, mvpView))
                .doOnError { }
                .doFinally { mvpView?.hideLoading() }
                .map { it.second }
                .doOnNext {
                    if (flag) {
                        eventPost(MessageEvent.MSG_APP_EVENT_END, postBeanReport.toJson())
                        eventPost(MessageEvent.MSG_MEDITATION_FINISH)
                    }
                }
                .subscribe(EmptyResultConsumer, ErrorToastConsumer<String>(false, false, mvpView))
        } else {
            // flag is passed through, so finishMeditation decides whether its report-play-end and
            // finish events are posted.
            finishMeditation(flag)
        }
    }

    /**
     * 所有阶段
     */
    fun periodList(bean: ARouterParamBean?, onSuccess: (List<PeriodMeditionBean>, List<BgmBean>) -> Unit) {
        // A null bean sends nothing, and onSuccess is never called.
        bean?.let {
            val params2 = HashMap<String, String>()
            // Periods are looked up by the parent meditation id, sent as "null" if absent. The
            // second list passed to onSuccess is the bgm list, fetched once the periods arrive.
            params2["meditationId"] = bean.parentMeditationId.toString()
            // onSuccess runs only if the period request succeeds. On failure the chain only toasts
            // and neither list is delivered. Data that is not a list becomes an empty period list.
            getHttpMeditationService()
                .periodList(params2)
                .subscribeOn(BackgroundSchedulers.io())
                .map(ResponseParser(PeriodMeditionBean::class.java))
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnNext(PairErrorConsumer<List<PeriodMeditionBean>>(false, true, true, null))
                .doOnSubscribe(LoadingConsumer<List<PeriodMeditionBean>>(false, true, null))
                .doOnError { }
                .doFinally { }
                .map { it.second }
                .doOnNext { result ->
                    @Suppress("UNCHECKED_CAST")
                    val periods = result.data as? List<PeriodMeditionBean> ?: ArrayList()
                    // The requests run one after another, so onSuccess fires from the bgm
                    // callback. That callback also yields an empty bgm list if the bgm request
                    // fails.
                    getAllBgm(bean.meditationId) { bgmList -> onSuccess(periods, bgmList) }
                }
                .subscribe(EmptyResultConsumer) { it.toastException("网络请求出错") }
        }
    }

    /**
     * 收藏
     */
    fun collect(meditationId: Long?, addOrSub: Boolean, meditationType: Int?, onSuccess: (Any?) -> Unit) {
        // A null meditationId is sent as the text "null", and so is a null meditationType.
        val params = HashMap<String, String>()
        params["meditationIds"] = meditationId.toString()

        // true is sent as 2 and false as 1.
        params["addOrSub"] = (if (addOrSub) 2 else 1).toString()
        params["meditationType"] = meditationType.toString()

        val mvpView = getMvpView()
        // Errors go to ErrorToastConsumer with dismissLoading set, and doFinally hides loading on
        // either outcome.
        val disposable = getHttpMeditationService()
            .collect(params)
            .subscribeOn(BackgroundSchedulers.io())
            .map(ResponseParser(String::class.java))
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(ErrorHandleConsumer<String>(false, true, true, mvpView))
            .doOnSubscribe(LoadingConsumer<String>(false, true, mvpView))
            .doOnError { }
            .doFinally { mvpView?.hideLoading() }
            .map { it.second }
            .doOnNext { onSuccess(it.data) }
            .subscribe(EmptyResultConsumer, ErrorToastConsumer<String>(true, false, mvpView))
        // Unlike the earlier requests, this subscription is handed to addSubscription.
        addSubscription(disposable)
    }

    /**
     * Requests share info with type "1". onSuccess is called only when data was parsed into a
     * ShareInfoBean, so a body whose data is missing or stays a raw string calls nothing.
     */
    fun shareInfo(meditationId: Long?, onSuccess: (ShareInfoBean) -> Unit) {

        val params2 = HashMap<String, String>()
        params2["type"] = "1"
        params2["meditationId"] = meditationId.toString()
        val mvpView = getMvpView()
        val disposable = getHttpUserService()
            .shareInfo(params2)
            .subscribeOn(BackgroundSchedulers.io())
            .map(ResponseParser(ShareInfoBean::class.java))
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(ErrorHandleConsumer<ShareInfoBean>(false, true, true, mvpView))
            .doOnSubscribe(LoadingConsumer<ShareInfoBean>(false, true, mvpView))
            .doOnError { }
            .doFinally { mvpView?.hideLoading() }
            .map { it.second }
            .doOnNext { (it.data as? ShareInfoBean)?.let(onSuccess) }
            .subscribe(EmptyResultConsumer, ErrorToastConsumer<ShareInfoBean>(true, false, mvpView))
        addSubscription(disposable)
    }

}
