/*
 * Once a period-meditation list is available, this requests the background-music list using the
 * shared query map and hands both lists on through PeriodListSuccessHandler. The raw response is
 * parsed into a (text, result) pair and then mapped to a typed BgmBean result, which
 * BgmResultConsumer checks.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getHttpMeditationService
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class PeriodListCallback(
    private val map: Ref.ObjectRef<HashMap<String, String>>,
    private val onSuccess: (List<PeriodMeditionBean>, List<BgmBean>) -> Unit
) : (List<PeriodMeditionBean>) -> Unit {
    override fun invoke(list: List<PeriodMeditionBean>) {
        // map.element is read when invoke runs, so changes made to the Ref before this call are
        // included. Because subscribeOn comes first and observeOn follows ResponseJsonParser, the
        // request and the parsing run on the io scheduler, while every later hook runs on the main
        // thread. Every ResultCallback here is null and every dialog or toast flag is false. Any
        // error, including one thrown by a hook, ends in DismissAndToastErrorConsumer and is not
        // sent to RxJava's global handler. The returned Disposable is not kept.
        getHttpMeditationService()
            .getBgmList(map.element)
            .subscribeOn(Schedulers.io())
            .map(ResponseJsonParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FlaggedPairErrorConsumer<Pair<String, BaseResult<Any>>>(
                showDialog = false,
                showToast = false,
                canRetry = true,
                callback = null
            ))
            .doOnSubscribe(LoadingStartConsumer<Disposable>(useMessage = false, useDialog = false, callback = null))
            .doOnError(OnErrorConsumer<Throwable>(showDialog = false, showToast = false, callback = null, onFailure = null))
            .doOnTerminate(HideLoadingAction(null))
            .map(BgmResultMapper(null))
            .doOnNext(BgmResultConsumer<BaseResult<List<BgmBean>>>(
                isSilent = false,
                useDialog = false,
                useToast = false,
                callback = null,
                onSuccess = PeriodListSuccessHandler(list, onSuccess),
                canRetry = true,
                onFailure = null
            ))
            .subscribe(EmptyBgmResultConsumer, DismissAndToastErrorConsumer<Throwable>(false, null))
    }
}
