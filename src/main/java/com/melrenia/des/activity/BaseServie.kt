/*
 * Service base that gives each ResultCallback method an empty body except showError, which shows
 * the message through ToastDialog. Subclasses override only the callbacks they need.
 */
package com.melrenia.des.activity

import android.app.Service
import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.disposables.Disposable

abstract class BaseServie : Service(), ResultCallback {
    override fun onResult(e: BaseResult<*>) {

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onRetry() {
    }

    override fun showMessage(content: String) {
    }

    override fun showError(content: String) {
        ToastDialog.show(content)
    }

    override fun showDialog(type: String, jsonObject: String) {

    }

    override fun onFinish() {
    }

    /**
     * Subscriptions passed here are not stored, and dispose does nothing.
     */
    override fun addDisposable(subscription: Disposable) {
    }

    override fun dispose() {
    }


}
