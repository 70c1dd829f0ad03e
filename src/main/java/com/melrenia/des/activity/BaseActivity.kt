/*
 * Base activity for a presenter-backed screen. It builds the presenter lazily through
 * createPresenter, collects Rx subscriptions and disposes of them in onDestroy, and owns a LoadSir
 * load service registered on stateView or on itself. It answers the ViewCallback events:
 * showLoading shows the success state on the UI thread, onFinish logs out and opens login, and
 * handleState dispatches numeric states.
 */
package com.melrenia.des.activity

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.logout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import view.BaseObserver
import view.ViewCallback

/**
 * activity 基类
 * @param P 绑定presenter
 */
abstract class BaseActivity<P : BaseObserver> : AppCompatActivity(),  ViewCallback {

    protected open val enabled: Boolean = false

    /** Whether the screen receives EventBus events; subclasses that subscribe answer true. */
    open fun isEnabled(): Boolean = enabled


    var stateView: View? = null

    open val presenter: P by lazy {
        createPresenter()
    }

    abstract fun createPresenter(): P






    /**
     * 销毁时取消订阅
     */

    private val disposables = CompositeDisposable()
    /**
     * stateView must be set before loadService is first read. The lazy registers whichever target
     * is current at that moment, and later changes to stateView are ignored.
     */
    private val loadServiceLazy: LoadService<*> by lazy {
        createLoadService(stateView ?: this)

    }
    /**
     * Open so a subclass can supply another LoadService. showSuccessState and getLoadService read
     * this getter rather than the lazy field.
     */
    open val loadService: LoadService<*> get() = loadServiceLazy

    @JvmName("loadServiceOf")
    fun getLoadService(): LoadService<*> = loadService

    override fun showLoading() {
        runOnUiThread { showSuccessState(this) }
    }

    override fun hideLoading() {}
    override fun showError(content: String) {}
    /**
     * 监听未登录
     */
    override fun onFinish() {
        LogUtils.logd("loginAgain")
        logout(false)
        ARouterUtil.toLoginActivity(this)
    }

    override fun addDisposable(subscription: Disposable) {
        disposables.add( subscription) //将所有 Disposable 放入集中处理
    }

    override fun onRetry() {}

    /**
     * 取消订阅
     */
    override fun dispose() {
        // clear disposes of every collected subscription but leaves the container usable, so
        // addDisposable still works afterwards.
        if (disposables.size() > 0) disposables.clear() //保证 Activity 结束时取消所有正在执行的订阅
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    open fun onRetry2() {}

    open fun handleState(state: Any?) {
        // Only 0 and 1 act: 0 calls the onRetry2 hook, and 1 asks the router config, if there is
        // one, to navigate home with the state. Any other value, including null, is ignored.
        if (state == 0) {
            onRetry2()
        } else if (state ==  1) {
            val routerConfig = ARouterUtil.getRouterConfig()
            routerConfig?.navigateHome(this, state)
        }
    }

    private fun installTouchBlocker(view: View) {
        view.setOnTouchListener { v, event -> onTouchBlocked(v, event) }
    }

    /**
     * Touch events, never consumed
     */
    private fun onTouchBlocked(v: View, ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Get success class
     */
    private fun getSuccessClass(state: Any?): Class<out Callback> {
        return SuccessCallback::class.java
    }

    /**
     * Show success state
     *
     * @param activity activity
     */
    private fun showSuccessState(activity: BaseActivity<*>) {
        activity.loadService.showSuccess()
    }

     fun registerLoadService(
        target: Any,
        reloadListener: Callback.OnReloadListener?,
        convertor: Convertor<Any>?
    ): LoadService<*> {
        return LoadSir.getDefault().register(target, reloadListener, convertor)
    }

    fun createLoadService(target: Any): LoadService<*> {
        // On reload, LoadSir passes the view, which only gets a touch listener that returns false,
        // so touches still reach it. The convertor maps every state to SuccessCallback.
        return registerLoadService(target, {
            installTouchBlocker(it)
        }, { state: Any? ->
            getSuccessClass(state)
        })
    }



}
