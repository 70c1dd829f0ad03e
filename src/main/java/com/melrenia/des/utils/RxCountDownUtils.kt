package com.melrenia.des.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A seconds countdown on the main thread. One countdown at a time: starting another, or cancel,
 * stops the running one without calling its onFinished.
 */
class RxCountDownUtils {
    private var disposable: Disposable? = null

    interface RxCountdownFinishedListener<in T> {
        /**
         * Called once a second with the seconds elapsed, 1 to the countdown's length.
         */
        fun onExecute(t: T)

        fun onFinished()
    }

    fun countdown(seconds: Int, listener: RxCountdownFinishedListener<Long>) {
        cancel()
        if (seconds <= 0) {
            listener.onFinished()
            return
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(seconds.toLong())
            .map { it + 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onExecute(it) }, { it.printStackTrace() }, { listener.onFinished() })
    }

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }
}
