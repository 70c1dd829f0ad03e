/*
 * Base activity for screens that handles layout inflation, system bar styling, back handling,
 * loading and error states, and an app version check. onCreate inflates getLayoutId(), lets the
 * subclass bind the view, and sets it as content. It then registers for events and runs
 * initImmersionBar, initView, initData and initViewAndData in that order. Each result given to
 * onResult triggers a version request whose JSON passes through ResponseParser and then
 * ResultConverter before an update popup may be shown. onStop and onWindowFocusChanged share the
 * isToBack flag to show a router popup when the app comes back from the background.
 */
package com.melrenia.des.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gyf.immersionbar.ImmersionBar
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.melrenia.des.activity.BaseActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.PresenterUtilsAsyncError2
import com.melrenia.des.utils.PresenterUtilsAsyncError4
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ToastDialog
import callback.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.resources.ColorRes2
import app.resources.ViewIds

abstract class WanActivity<P : BaseMvpPresenter<*>> : BaseActivity<P>(), ResultCallback,
    View.OnClickListener {
    private var isToBack: Boolean = false
    open fun onViewClick(v: View?) {

    }

    override fun onClick(v: View?) {
        // Clicks that isInvalidClick rejects are dropped; a null view is still passed on to
        // onViewClick.
        if (v != null && v.isInvalidClick()) return
        onViewClick(v)
    }


    protected open fun getNavBarColor(): Int  {
        return navBarColor
    }

    protected open fun getStatusBarColor(): Int {
        return statusBarColor
    }


    protected open fun isStatusBarLight(): Boolean {
        return lightStatusBar
    }

    protected open fun isNavBarLight(): Boolean {
        return hasNavBarLight
    }

    protected open fun isFullScreen(): Boolean {
        return this.fullScreen
    }

    private var fullScreen: Boolean = false
    private var statusBarColor = ColorRes2.white
    /**
     * Copied from statusBarColor when the object is created, so both bars start white.
     */
    private var navBarColor = statusBarColor
    private var lightStatusBar = true
    private var hasNavBarLight = true
    protected open fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        // A light status bar background gets dark icons and text, so the light flag maps straight
        // to dark font.
        immersionBar.statusBarDarkFont(isStatusBarLight(), 0f)
        immersionBar.autoDarkModeEnable(true, 0f)
        immersionBar.navigationBarColorInt(
            colorRes(getNavBarColor()),
            0,
            0f
        )
        immersionBar.statusBarColor(getStatusBarColor(), ColorRes2.transparent, 0f)
        if (isFullScreen()) {
            immersionBar.transparentStatusBar()
        }
        // Whether the content fits the system windows is decided by isNavBarLight(), which
        // defaults to true.
        immersionBar.fitsSystemWindows(isNavBarLight())
        immersionBar.init()
    }
    /**
     * Finishes unless interceptBackPress() returns true; TitleActivity's back button calls this
     * method.
     */
    open fun onBackClick() {
        if (!interceptBackPress()) {
            finish()
        }
    }

    /**
     * 应用新的主题模式到状态栏和导航栏上。
     *
     * 根据传入的参数判断是否启用夜间模式，并相应地配置状态栏字体和导航栏的颜色。
     *
     * @param params 包含当前主题模式信息的JsCallParamsBean对象，其中，type字段
     * 用来判断是否启用夜间模式（true为启用，false或null为禁用）。
     */
    open fun applyThemeStyle(params: JsCallParamsBean?) {
        val immersionBar = ImmersionBar.with(this, false)
        // Night mode gives light font and the night_bg navigation bar; otherwise the font is dark
        // and the navigation bar takes the colour from getNavBarColor().
        immersionBar.statusBarDarkFont(!(params?.type.toBooleanNonNull()), 0f)
        if (params?.type.toBooleanNonNull()) {
            immersionBar.navigationBarColorInt(colorRes(ColorRes2.night_bg), 0, 0f)

        } else {
            immersionBar.navigationBarColorInt(colorRes(getNavBarColor()), 0, 0f)
        }
        immersionBar.init()
    }

    open fun interceptBackPress(): Boolean {
        return false
    }
    /** A tap on the error or time-out page (with its code) loads the screen again. */
    open fun onStateClick(code: String?) {
        retry()
    }

    /** Shows the content again and lets the subclass load once more. */
    open fun retry() {
        showLoading()
        onRetry2()
    }

    override fun showDialog(tag: String, content: String) {
        showState(getLoadService(), tag, content) {
            onStateClick(it)
        }
    }

    override fun showMessage(message: String) {
        try {

            // The message text is not displayed; the default loading page is shown, and a tap on
            // its fra_empty view calls retry.
            getLoadService().showCallback(CallbackLoadingDefault::class.java)
            getLoadService().setCallBack(CallbackLoadingDefault::class.java) { ctx, v ->
                v.findViewById<View>(ViewIds.fra_empty).setOnClickListener { retry() }
            }
        } catch (e: Exception) {
            // Failures from the load service are caught and shown as a toast instead of
            // propagating.
            e.toastException("状态出错")
        }
    }


    private var updatePop: AppUpdatePop2? = null
    override fun showError(tag: String) {
        super.showError(tag)
        // Besides the base handling, the tag itself is shown as a toast dialog.
        ToastDialog.show(tag)
    }


    override fun onResult(result: BaseResult<*>) {
        // While an update popup is open, further results do not start another version check.
        if (updatePop?.isShowing.toBooleanNonNull()) {
            return
        }
        val map = HashMap<String, String>().apply {
            put("versionCode", ARouterUtil.getVersionCode().toString())
            put("ve", ARouterUtil.getVersionName())
            }

        // Code "911" with data "0" skips the request. Code "911" with "1" or "2" sets the update
        // flags below, and any other result relies on the flags the server returns.
        if (result.code == "911" && result.data is String && result.data == "0") {
            return
        }
        getHttpUserService()
            .checkAppVersion(map)
            .subscribeOn(Schedulers.io())
            .map(ResponseParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PresenterUtilsAsyncError2<APPVersionBean>(null))
            .map(ResultConverter)
            .doOnError(PresenterUtilsAsyncError4)
            .subscribe({ it ->
                if (result.code == "911" && result.data is String) {
                    if (result.data == "1") {
                        it?.data?.needUpdate = true
                        it?.data?.canUpdate = true
                    }
                    // "2" sets the same flags as "1" and also force.
                    if (result.data == "2") {
                        it?.data?.needUpdate = true
                        it?.data?.canUpdate = true
                        it?.data?.force = true
                    }
                }
                // Either flag opens the popup; ResultConverter leaves data null for lists or raw
                // strings, so those responses show nothing.
                if (it?.data?.canUpdate.toBooleanNonNull() || it?.data?.needUpdate.toBooleanNonNull()) {
                    // The popup is kept so the check at the top of onResult can see that it is
                    // showing.
                    updatePop = AppUpdatePop2(this, it.data).apply { show() }
                }

            }, {
                showUpgradeError(it)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {}

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        // Every call resets to a default configuration with fontScale 1 and applies it, so text
        // sizes ignore the system font size setting.
        configuration.setToDefaults()
        configuration.fontScale = 1f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources calls the override above, which puts the scale back to 1 before the
        // base class handles the change.
        if (newConfig.fontScale != 1f) resources
        super.onConfigurationChanged(newConfig)
    }

    abstract fun getLayoutId(): Int

    open fun bindView(view: View) {}

    open fun initView() {}

    open fun initData() {}

    /**
     * 启动指定的Activity。
     *
     * @param clazz 要启动的Activity的类。
     */
    fun startActivityOf(clazz: Class<*>) =  startActivity(Intent(this, clazz))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero layout id skips both inflation and setContentView here.
        if (getLayoutId() != 0) {
            val decorView = View.inflate(this, getLayoutId(), null)
            // bindView sees the raw inflated view before setContentView, where TitleActivity may
            // wrap it in a root that also holds the title bar.
            bindView(decorView);
            setContentView(decorView)
        }
        if (isEnabled()) {
            registerEvent(this)
        }
        // System bars are styled only after the content view exists, and before initView runs.
        initImmersionBar();
        initView()
        initData()
        initViewAndData()
    }

    /** Called once the layout is set, after initView and initData. */
    open fun initViewAndData() {}

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
        // The presenter's view reference is disposed and then cleared, so the presenter drops it.
        presenter?.mvpView?.dispose()
        presenter?.mvpView = null
    }


    /**
     * The back key is consumed, returning true, when interceptBackPress() says so; every other key
     * goes to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = if (keyCode == KeyEvent.KEYCODE_BACK){
            if (interceptBackPress()) true else super.onKeyDown(
                keyCode,
                event
            )
        } else super.onKeyDown(keyCode, event)


    /**
     * 延迟检查应用是否已退到后台
     */
    override fun onStop() {
        super.onStop()

        LogUtils.logd( "AppManager1  BaseApplication mActivityCount=" + BaseApplication.getInstance().activityCount + " isToBack=" + isToBack +"  onWindowFocusChanged " + localClassName )
        UpLogHelper.uploadLogs("当前activity结束")
        if (!this.isFinishing && !isDestroyed) { //若已没有活动的activity，即应用退到了后台
            BaseApplication.getInstance().scopeMain.launch {
                // A stop caused by finishing is ignored above; the 500 ms delay lets another
                // activity of the app start before hasNoActivities() is read.
                delay(500)
                if (BaseApplication.getInstance().hasNoActivities()) {
                    // The flag lives on this instance, so only this activity's next gain of focus
                    // reacts to it.
                    isToBack = true
                }
                LogUtils.logd( "AppManager2  BaseApplication mActivityCount=" + BaseApplication.getInstance().activityCount + " isToBack=" + isToBack + " onWindowFocusChanged " + localClassName )
            }
        }
    }


    override fun finish() {
        super.finish()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag is cleared first, so the popup is requested once for each return from the
        // background.
        if (hasFocus && isToBack) {
            isToBack = false

            // If the router config is null, no popup appears.
            ARouterUtil.getRouterConfig()?.showPopupView(this, getPopPriority())
        }
    }

    private fun showUpgradeError(e: Throwable) {
        e.toastException("升级出错")
    }


    object ResponseParser : Function<String, Pair<String, BaseResult<Any>>> {
        override fun apply(it: String): Pair<String, BaseResult<Any>> {
            // 将字符串转换为 JSONObject
            return try {
                val baseResult = BaseResult<Any>()
                // Empty strings and anything not starting with "{" produce an empty BaseResult
                // without parsing.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val json = JSONObject(it)
                    if (json.has("code")) baseResult.code = json.getString("code")
                    if (json.has("message")) baseResult.message = json.getString("message")
                    if (json.has("data")) {
                        // getString also returns arrays or objects as their JSON text, which the
                        // branches below inspect.
                        val data = json.getString("data")
                        // 检查 data 字段是否是简单类型（例如字符串），如果是则直接返回
                        if (APPVersionBean::class.java == String::class.java) {
                            baseResult.data = data
                        } else {
                            // 以 [ ] 包裹时解析为 List<T>，否则解析为单一对象，失败则保留原字符串
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val dataList =
                                    data.jsonToArrayList(APPVersionBean::class.java)
                                // A missing or empty list becomes an empty ArrayList, so data is
                                // not null when an array was sent.
                                if (dataList.isNullOrEmpty()) {
                                    baseResult.data = ArrayList<APPVersionBean>()
                                } else {
                                    baseResult.data = dataList
                                }
                            } else {
                                val dataObject =
                                    data.fromJson(APPVersionBean::class.java)
                                if (dataObject != null) {
                                    baseResult.data = dataObject
                                } else {
                                    // When fromJson returns null, the raw text is kept as data.
                                    baseResult.data = data
                                }
                            }
                        }
                    }
                }
                Pair(it.getEmpty(), baseResult)
            } catch (e: Exception) {
                LogUtils.loge(e, "请求出错")
                // Any parsing exception is logged and still yields a pair with an empty
                // BaseResult, so the stream continues instead of failing.
                Pair(it.getEmpty(), BaseResult())
            }
        }
    }

    object ResultConverter : Function<Pair<String, BaseResult<Any>>, BaseResult<APPVersionBean>> {
        override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<APPVersionBean> {

            val baseResult = BaseResult<APPVersionBean>()
            baseResult.code = it.second.code
            baseResult.message = it.second.message
            // Only a single APPVersionBean is carried over; lists and raw strings leave data null,
            // while code and message are always copied.
            if (it.second.data is APPVersionBean) {
                baseResult.data = it.second.data as APPVersionBean
            }
            return baseResult
        }
    }

    /**
     * Shows the loading dialog over this activity unless one is already up; msg is not shown.
     */
    fun showLoadingDialog(msg: String?) {
        // The tag lookup keeps a second call from stacking another dialog on the first.
        if (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) == null) {
            com.melrenia.des.utils.showLoadingDialog(this).show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    /**
     * Closes the dialog that showLoadingDialog put up, if it is still there.
     */
    fun hideLoadingDialog() {
        (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
    }

    open fun getPopPriority(): PopPriorityBean {
        return popPriority
    }

    private var popPriority = PopPriorityBean()

    fun hideKeyboard(editText: EditText?) {
        if (editText == null) return
        // Focus is cleared before the keyboard is hidden through the field's window token; a null
        // field does nothing.
        editText.clearFocus()
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            editText.windowToken, 0
        ) // 隐藏软键盘
    }
}

/**
 * Shared by showLoadingDialog and hideLoadingDialog so both find the same fragment.
 */
private const val LOADING_DIALOG_TAG = "loading_dialog"
