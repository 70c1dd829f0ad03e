/*
 * Presenter base that holds an optional view and hands each subscription to that view; with no
 * view, the subscription is simply not tracked.
 */
package com.melrenia.des.base

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import view.BaseObserver

open class BaseMvpPresenter<V : ResultCallback>(mvpView: V?) : BaseObserver() {

    var mvpView: V? = mvpView

    @JvmName("mvpViewOf")
    fun getMvpView(): V? = mvpView

    fun addSubscription(subscription: Disposable) {
      mvpView?.addDisposable(subscription)
    }


}
