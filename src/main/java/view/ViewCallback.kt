/*
 * A contract for a view: loading indicators, retry, messages, errors and dialogs, plus RxJava
 * Disposables to track and a dispose call.
 */
package view

import io.reactivex.disposables.Disposable

interface ViewCallback {

    fun showLoading()

    fun hideLoading()

    fun onRetry()

    fun dispose()

    fun onFinish()

    fun addDisposable(disposable: Disposable)

    fun showMessage(message: String)

    fun showError(message: String)

    fun showDialog(title: String, message: String)
}
