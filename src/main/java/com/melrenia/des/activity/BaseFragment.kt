/*
 * Wraps each subclass layout inside a shared root layout, optionally registers for events, and
 * wraps the content in a LoadSir load service before the initView and initListeners hooks run.
 * Data loading waits for onResume through tryLazyLoad: the first resume after the view exists runs
 * initData, onFirstLoad and the presenter's onStart, and later resumes call reload once per
 * resume. Rx subscriptions collected by addDisposable are cleared in onDestroy.
 */
package com.melrenia.des.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.resources.LayoutRes2
import view.BaseObserver
import view.ViewCallback

abstract class BaseFragment<P : BaseObserver> : Fragment(), ViewCallback {
    /**
     * Built by createPresenter on first access. The JvmName keeps this getter from clashing on the
     * JVM with the open getPresenter method.
     */
    @get:JvmName("presenterLazy") private val presenter: P by lazy { createPresenter() }
    open var loadService: LoadService<*>? = null

    /**
     * The JvmName keeps this method from clashing on the JVM with the getter of the loadService
     * property.
     */
    @JvmName("loadServiceOf")
    fun getLoadService(): LoadService<*>? = loadService
    private var activity: FragmentActivity? = null
    private var isInited: Boolean = false
    private var isPrepared: Boolean = false
    /**
     * Set when reload runs and cleared in onPause, so reload fires at most once between a resume
     * and the next pause.
     */
    private var isReloading: Boolean = false
    private var isFirstLoaded: Boolean = false
    private var contentView: View? = null
    private var eventBusEnabled: Boolean = false
    private var loadSirEnabled: Boolean = true
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    val hostActivity: FragmentActivity?
        get() = activity

    open fun getPresenter(): P? {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()
        val root = inflater.inflate(LayoutRes2.fragment_root, container, false)
        // If the root is not a ViewGroup, the subclass layout is never inflated, contentView stays
        // null and LoadSir binding is skipped.
        if (root is ViewGroup) {
            contentView = inflater.inflate(getLayout(), null)
            root.addView(contentView)
        }
        // tryLazyLoad does nothing until this flag is set.
        isPrepared = true
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity()
        if (isEventBusEnabled()) {
            registerEvent(this)
        }
        // This hook runs before bindLoadService, so loadService may still be null inside it. The
        // default initView calls showLoading and needs the service to be bound first.
        onContentViewCreated(contentView)

        if (isLoadSirEnabled()) {
            bindLoadService(contentView)
        }
        initView(view)
        initListeners()
    }

    open fun onContentViewCreated(contentView: View?) {}

    /**
     * 注册LoadSir
     *
     * @param it LoadSir要包裹的view
     * @return 具有加载状态转化能力的LoadService
     */
    fun registerLoadSir(it: Any): LoadService<*> {
        // reload clicks are ignored
        return LoadSir.getDefault().register<Any>(it, Callback.OnReloadListener {

        }, null)
    }

    open fun isLoadSirEnabled(): Boolean {
        return loadSirEnabled
    }

    protected abstract fun getLayout(): Int

    abstract fun createPresenter(): P

    protected open fun isEventBusEnabled(): Boolean {
        return eventBusEnabled
    }

    protected open fun initData() {}

    protected open fun initView(view: View) {
        // Switches the load service, if one is bound, to its success state.
        showLoading()
    }

    protected open fun initListeners() {}

    override fun addDisposable(subscription: Disposable) {
        mCompositeDisposable.add(subscription)
    }

    override fun dispose() {
        // clear disposes every held subscription but leaves the container usable for later
        // addDisposable calls.
        if (mCompositeDisposable.size() > 0) {
            mCompositeDisposable.clear()
        }
    }

    open fun navigateRouter(routerCode: Any) {
        // Only the code 1 is handled: it navigates home from the host activity through the router
        // config. 0 and any other value do nothing.
        if (routerCode != 0) {
            when (routerCode) {
                1 -> activity?.let { ARouterUtil.getRouterConfig()?.navigateHome(it, routerCode) }
            }
        }
    }

    /**
     * 第一次加载的时候执行的方法
     */
    open fun onFirstLoad() {}

    override fun onResume() {
        super.onResume()
        tryLazyLoad()
    }

    /**
     * Trace: on the first resume after onCreateView, isPrepared is true and isInited is false, so
     * reload is skipped and initData, onFirstLoad and presenter onStart run. On later resumes
     * isInited is true, so reload runs.
     */
    fun tryLazyLoad() {
        if (isPrepared && isInited && !isReloading) {
            isReloading = true
            reload()
        }
        // Elapsed milliseconds since the application's launchTime, used only in the log lines
        // below.
        val delt: Long = System.currentTimeMillis() - (BaseApplication.getInstanceOrCreate().launchTime.toLongOrZero())
        Log.e("BaseFragment", "BaseMainActivity 从applaction 到 ${javaClass.name} BaseFragment loadData 的初始化时间=$delt mIsPrepared=$isPrepared mIsInited=$isInited")
        if (isPrepared && !isInited) {
            isInited = true
            Log.e("BaseFragment", "BaseMainActivity 从applaction 到 ${javaClass.name} BaseFragment loadData 的初始化时间=$delt mIsInited=$isInited")
            initData()
            // isFirstLoaded is set only here, so onFirstLoad runs at most once per fragment
            // instance.
            if (!isFirstLoaded) {
                isFirstLoaded = true
                onFirstLoad()
            }
            getPresenter()?.onStart()
        }
    }

    protected fun hasInited(): Boolean {
        return isInited
    }

    protected fun isPreparedView(): Boolean {
        return isPrepared
    }

    open fun reload() {
        LogUtils.logd("reLoad $this")
    }

    override fun onPause() {
        super.onPause()
        isReloading = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Rx subscriptions held for this fragment.
        dispose()
    }

    override fun onFinish() {

    }

    override fun showError(content: String) {

    }

    open fun bindLoadService(contentView: View?) {
        // With a null view, loadService is left as it was, so showLoading may do nothing.
        if(contentView!=null){
            loadService = registerLoadSir(contentView)
        }
    }

    override fun showLoading() {
        loadService?.let {
            it.showSuccess()
        }
    }

    override fun hideLoading() {
        // Loading is hidden only when the host is a BaseActivity. Any other host is ignored.
        activity?.let {
            if (it is BaseActivity<*>) {
                it.hideLoading()
            }
        }
    }

    override fun onRetry() {

    }
}
