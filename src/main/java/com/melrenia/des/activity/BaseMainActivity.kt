/*
 * Base activity for the app's main screen that runs a staged startup, forwards input to the
 * current H5 fragment, refreshes the auth token and offers app updates. onCreate strips saved
 * fragment state before the superclass reads it, then runs in BaseApplication's scopeMain
 * coroutine. There it handles a push from the intent or the push box and loads the user and web
 * cache on Dispatchers.IO. It then either stops after initPageConfig or goes on to SDK setup,
 * layout inflation and initMain. The handler in mHandler and the counter count drive up to three
 * token refresh attempts, started by the MSG_NEW_AUTHTOKEN EventBus event. Back presses, touches,
 * focus changes and activity results go to getCurrentFragment when it is a BaseH5Fragment2.
 */
package com.melrenia.des.activity

import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadSir
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.AppPrefs
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.httpUserService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.AuthTokenBean
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.NetHelper
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.webview.CacheType
import com.melrenia.des.webview.WebCacheConfig
import com.melrenia.des.webview.WebCacheManager
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.widget.stateview.CallbackEmpty
import com.melrenia.des.widget.stateview.CallbackError
import com.melrenia.des.widget.stateview.CallbackLoadingCircle
import com.melrenia.des.widget.stateview.CallbackTimeout
import database.ObjectBoxManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.WanView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import java.io.File
import java.util.concurrent.TimeUnit

abstract class BaseMainActivity : AppCompatActivity(), WanView {
    /**
     * Set on the first window focus gain and never cleared; until then showIdentityPop keeps
     * posting itself and clipboard checks are skipped.
     */
    private var firstFocus = false
    /**
     * Set before the launch event is reported, then replaced by the Boolean the report's callback
     * returns, so a false lets a later onFirstWindowFocus report the launch again.
     */
    var isFirstLaunch = false
    open var updatePop: AppUpdatePop2? = null
    open var yanPop: PopPriorityBean = PopPriorityBean()
    val listTab: MutableList<HomeTabBean> by lazy { ArrayList<HomeTabBean>() }
    /**
     * Armed by onNewIntent and by onStop once the app has no activities left; the next focus gain
     * after the first one runs checkClip once and disarms it.
     */
    private var canCheckClip: Boolean = false
    /**
     * Limits initOaid to one OaidService.checkOaid call per activity instance, though it is called
     * from both initMain and every onResume.
     */
    private var oaidInit = false

    /**
     * Called from onCreate only when the spf_agree preference is true, after the web cache and
     * initCommon are set up; in that case onCreate inflates no layout and does not call initMain.
     */
    abstract fun initPageConfig()
    /**
     * Back handling, touch dispatch, focus changes and activity results are forwarded to this
     * fragment only when it is a BaseH5Fragment2.
     */
    abstract fun getCurrentFragment(): Fragment?
    abstract fun getLayoutId(): Int
    /**
     * Runs after setIntent, so reading intent inside it already gives the new intent.
     */
    abstract fun handleNewIntent(intent: Intent?)

    /** Marks every H5 tab to load its page again when it next gains focus. */
    fun refreshTabs() {
        supportFragmentManager.fragments.forEach { if (it is BaseH5Fragment2<*>) it.needReload = true }
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance in the process.
         */
        var isInit = false

        fun setInitFlag(init: Boolean) {
            isInit = init
        }
    }

    var netConnect = true
    /**
     * Counts failed token refresh attempts in a row; reset to 0 only when a refresh returns a
     * non-empty authToken.
     */
    private var count = 0
    private var isHaveIdentityPop = false

    // what 10 marks a running token refresh, 11 retries it, 112 shows the identity pop
    val mHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(mes: Message) {
                super.handleMessage(mes)
                // Every message reaches onHandleMessage first, so subclasses can use other what
                // codes; 11 and 112 are then also handled here.
                onHandleMessage(mes)
                when (mes.what) {
                    11 -> RefreshToken()
                    112 -> showIdentityPop()
                }
            }
        }
    }

    open fun onHandleMessage(mes: Message) {
    }

    open fun showIdentityPop() {
        // Before the first focus gain the pop cannot be shown yet, so the method reposts 112 every
        // 1000 ms until firstFocus is true.
        if (firstFocus) {
            isHaveIdentityPop = true
            yanPop.pop?.show()
        } else mHandler.sendEmptyMessageDelayed(112, 1000)
    }

    private fun retry() {
        // Example: the first failure makes count 1 and the second makes it 2, each queuing message
        // 11 for another attempt; the third makes it 3 and calls toastDialogHelper instead, so at
        // most three requests are made per run. Message 10 is removed first so the retried
        // RefreshToken does not see a refresh as still running.
        count += 1
        if (count < 3) {
            mHandler.removeMessages(10)
            mHandler.sendEmptyMessage(11)
        } else {
            toastDialogHelper()
        }
    }

    open fun onMainReady() {
    }

    private fun handlePush(it: AliPushBean?) {
        // Serializes the push to JSON; only a non-empty result opens the notification target, and
        // then every entry in the push box is cleared.
        val push = it?.toJson()
        if (!push.isNullOrEmpty()) {
            push.openNofity(this@BaseMainActivity)
            ObjectBoxManager.getAliPushBox()?.removeAll()
        }
    }

    private fun RefreshToken() {
        // A pending message 10 means a request is already in flight, so a second event during that
        // window is ignored.
        if (!mHandler.hasMessages(10)) {
            val token = AppPrefs.readPref(AppPrefs.authTokenKey)
            if (!token.isNullOrEmpty()) {
                UpLogHelper.upLogWithAppState(
                    "接收到988刷新authToken 旧authToke$token ",
                    "50018"
                )
            }
            // The user is logged out and the stored auth token cleared before the request, so the
            // old token is gone even when the request fails.
            logout { }
            AppPrefs.writePref("", AppPrefs.authTokenKey)
            // This guard expires on its own after 10 s, which lets a later MSG_NEW_AUTHTOKEN start
            // a new refresh if this one never returns.
            mHandler.sendEmptyMessageDelayed(10, 10 * 1000L)
            with(PresenterUtils) {
                httpUserService.refreshAuthToken(HashMap())
                    .asyncError<AuthTokenBean>(this@BaseMainActivity)
            }
                .subscribe({ result ->
                    val data = result.data
                    // A response without an authToken counts as a failure and goes through retry,
                    // but the lines after the if still run for it.
                    if (data?.authToken.isNullOrEmpty()) {
                        retry()
                    } else {
                        count = 0
                        val appToken = AppPrefs.readPref(AppPrefs.tokenKey)
                        AppPrefs.writePref(data?.authToken, AppPrefs.authTokenKey)
                        val upPropertyBean = UpPropertyBean().apply {
                            authToken = data?.authToken
                            this.appToken = appToken
                            createTime = System.currentTimeMillis().toString()
                            moreMsg = "进了app内报988 获取到authToken"
                        }
                        UpLogHelper.instance.upReviewIndex(
                            "app_refresh_token",
                            "通过后台更新token",
                            upPropertyBean
                        )
                        Log.e(
                            "MainActivity",
                            "进了app内报988 获取到authToken"
                        )
                    }
                    // Runs after both branches, so the login screen is opened even when the
                    // response had no token and a retry is queued.
                    ARouterUtil.instance.toLoginActivity(this@BaseMainActivity)
                    mHandler.removeMessages(10)
                }, {
                    mHandler.removeMessages(10)
                    retry()
                })
        }
    }

    override fun showLoading() {
    }

    private fun onVersionChecked(
        it: BaseResult<*>,
        baseResultVersion: BaseResult<APPVersionBean>?
    ) {
        // A result with code "911" and String data marks the version as updatable; example: data
        // "2" also sets force, while "1" leaves it unforced.
        if (it.code == "911" && it.data is String) {
            baseResultVersion?.data?.canUpdate = true
            baseResultVersion?.data?.needUpdate = true
            if (it.data == "2") baseResultVersion?.data?.force = true
        }
        // The pop is created only when canUpdate or needUpdate is true; a null version result
        // gives false through toBooleanNonNull and shows nothing.
        if (baseResultVersion?.data?.canUpdate.toBooleanNonNull() || baseResultVersion?.data?.needUpdate.toBooleanNonNull()) {
            updatePop = AppUpdatePop2(this@BaseMainActivity, baseResultVersion?.data)
            updatePop?.show()
        }
    }

    open fun toastDialogHelper() {
    }

    // Drops saved fragment state so that fragments are not restored from the bundle
    private fun removeSavedFragments(
        outState: Bundle,
        everyNum: Int = 3
    ) {
        val fragments = supportFragmentManager.fragments
        // The default 3 removes every attached fragment with commitNow before the keys are
        // cleared; onSaveInstanceState passes 6, which skips the removal and only strips the
        // bundle.
        if (fragments.isNotEmpty() && everyNum == 3) {
            val ft = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                ft.remove(fragment)
            }
            ft.commitNow()
        }
        // Clears both the support and the platform fragment keys at the top level of the bundle.
        outState.putParcelable("android:support:fragments", null)
        outState.putParcelable("android:fragments", null)
        // AndroidX keeps component state in a nested bundle under this key, so the fragment entry
        // is removed there too.
        val inOutState = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        if (inOutState?.containsKey("android:support:fragments").toBooleanNonNull()) {
            inOutState?.putParcelable("android:support:fragments", null)
            inOutState?.remove("android:support:fragments")
        }
        outState.remove("android:support:fragments")
        outState.remove("android:fragments")
    }

    fun initMain() {
        // onPreInit and onFirstWindowFocus run on the calling thread, while the block below runs
        // on Dispatchers.IO.
        onPreInit()
        onFirstWindowFocus()
        BaseApplication.instance.scopeMain.launch {
            withContext(Dispatchers.IO) {
                registerEvent(this@BaseMainActivity)
                handleBookAdIntent()
                ARouterUtil.instance.imProvider?.init()
                AliChannelUtils.createNotificationChannel()
                AliChannelUtils.initPush()
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                UMConfigure.setLogEnabled(false)
                initRxErrorHandler()
                // onMainReady runs on the IO dispatcher, so an override that touches views must
                // switch to the main thread itself.
                onMainReady()
            }
        }
        // Called right after the coroutine is launched, without waiting for the IO work above.
        initOaid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is stripped before super.onCreate, which is where the saved fragment
        // state would be read, so no fragments are restored from it.
        if (null != savedInstanceState) {
            removeSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        val startInitTime = System.currentTimeMillis()
        ObjectBoxManager.initWithContext(this)
        BaseApplication.instance.scopeMain.launch {
            // getIntExtra falls back to 0 when the extra is missing; nofityType is null only when
            // intent is null.
            val nofityType = intent?.getIntExtra("key_source_main", 0)
            val push = withContext(Dispatchers.IO) {
                // A push from the intent takes precedence; without one, the first entry stored in
                // the push box is used.
                var push = SystemUtil.getPush(intent)
                if (push == null) {
                    val query = ObjectBoxManager.getAliPushBox()?.all
                    if (!query.isNullOrEmpty()) push = query.first()
                }
                Log.e(
                    "BaseMainActivity",
                    "BaseMainActivity onCreate isTaskRoot=${isTaskRoot()} getActivityNum=${AppManager.getActivityNum()} source=${nofityType}  push=${push?.wwyy}"
                )
                push
            }
            val onjektinitTime = System.currentTimeMillis()
            Log.e(
                "BaseMainActivity",
                "从applaction 到 BaseMainActivity onCreate 的初始化时间1=${onjektinitTime - startInitTime}"
            )
            //推送
            if (null != push) {
                handlePush(push)
                // After a push is handled, a main activity that is not the root of its task
                // finishes instead of starting a second main screen.
                if (!isTaskRoot()) {
                    finish()
                    return@launch
                }
            }

            // A missing preference counts as agreed, so the full setup path below runs only when
            // spf_agree was stored as false.
            val isAgree = getSpf().getBoolean("spf_agree", true)
            if (!isAgree && null == push) {
                // The photo screen opens only when not agreed, no push was found and the source
                // extra is not 512.
                if (nofityType == null || nofityType != 512) {
                    openPhotoActivity()
                }
            }
            withContext(Dispatchers.IO) {
                UserInfoStore.loadUserInfo()
                // Only in debug builds: spf_sll_CA_NAME takes the open flag of the stored CA user
                // whose mobile matches the cached user's mobile, and false when there is no cached
                // userKey or no match.
                if (ApiH5.isDebug) {
                    val cuser = UserInfoStore.getCachedUser()
                    val cacheUserKey = cuser?.userKey
                    if (!cacheUserKey.isNullOrEmpty()) {
                        val caUserBeanCache = ObjectBoxManager.getCAUserBox()?.all?.firstOrNull {
                            it.mobile == cuser?.mobile
                        }
                        if (null != caUserBeanCache) {
                            getSpf().putBoolean(
                                "spf_sll_CA_NAME",
                                caUserBeanCache.open.toBooleanNonNull()
                            ).commit()
                        } else getSpf().putBoolean("spf_sll_CA_NAME", false).commit()
                    } else getSpf().putBoolean("spf_sll_CA_NAME", false).commit()
                }
                val webCacheConfig = WebCacheConfig.Builder(this@BaseMainActivity).apply {
                    setRawCacheDir(
                        File(
                            cacheDir, "cache_path_name"
                        )
                    )
                    setWebViewCacheDir(File(cacheDir, "dynamic_webview_cache"))
                    // 100 * 1024 * 1024 = 104,857,600 bytes of disk cache for WebView content.
                    setWebViewDiskCacheSize(100 * 1024 * 1024L)
                    setJsCacheMaxAge(20L)
                    setHtmlCacheMaxAge(20L)
                    setJsCacheCacheType(CacheType.FORCE)
                }
                WebCacheManager.getInstance().init(webCacheConfig)
                // Stored MQTT config is kept only when isMeditaion is true and is cleared
                // otherwise.
                if (!isMeditaion()) ObjectBoxManager.getMqttConfigBox()?.removeAll()
            }
            BaseApplication.instance.initCommon()
            val onjektinitTimesss = System.currentTimeMillis()
            // On this path onCreate ends after initPageConfig; the SDK, LoadSir, status bar,
            // layout and initMain setup below are skipped.
            if (isAgree) {
                // handlePush cleared the push box above, so the push found at startup is stored in
                // it again here.
                if (null != push) ObjectBoxManager.getAliPushBox()?.put(push)
                initPageConfig()
                Log.e(
                    "BaseMainActivity",
                    "从applaction 到 BaseMainActivity onCreate pageConfig 的初始化时间2=${onjektinitTimesss - onjektinitTime}"
                )
                return@launch
            }
            Log.e(
                "BaseMainActivity",
                "从applaction 到 BaseMainActivity onCreate pageConfig 的初始化时间2=${onjektinitTimesss - onjektinitTime}"
            )

            // Reached only when spf_agree is false; this path sets up the SDKs, views and main
            // init itself.
            LogUtils.init()
            BaseApplication.instance.initMainSdk()
            withContext(Dispatchers.IO) {
                BaseApplication.instance.initIoSdk()
                // LoadSir's builder is committed once with the five state callbacks used by pages
                // built on it.
                LoadSir.beginBuilder().addCallback(CallbackLoadingDefault())
                    .addCallback(CallbackLoadingCircle())
                    .addCallback(CallbackError())
                    .addCallback(CallbackEmpty())
                    .addCallback(CallbackTimeout())
                    .commit()
            }

            ImmersionBar.with(this@BaseMainActivity, false).apply {
                statusBarDarkFont(true)
                autoDarkModeEnable(true)
                navigationBarColorInt(Color.WHITE, 0, 0f)
                statusBarColor(R.color.transparent)
                fitsSystemWindows(false)
            }.init()

            val onjektinitTimes = System.currentTimeMillis()
            Log.e(
                "BaseMainActivity",
                "从applaction 到 BaseMainActivity onCreate 的初始化时间3=${onjektinitTimes - onjektinitTimesss}"
            )
            // The layout is inflated here rather than earlier, so bindView and initMain run only
            // after all the setup above has finished.
            val viewBind = View.inflate(this@BaseMainActivity, getLayoutId(), null)
            setContentView(viewBind)

            bindView(viewBind)
            viewBind.setBackgroundColor(Color.WHITE)
            this@BaseMainActivity.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // initMain comes last, after setContentView, so work done from onPreInit and
            // onFirstWindowFocus can use the content view.
            initMain()
            Log.e(
                "BaseMainActivity",
                "从applaction 到 BaseMainActivity onCreate end 的初始化时间=${System.currentTimeMillis() - BaseApplication.instance.launchTime.toLongOrZero()}  "
            )
        }
    }

    open fun bindView(viewBind: View) {
    }

    open fun onPreInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        listTab.clear()
        // Removes pending token messages, identity pop retries and the delayed runnable posted by
        // onStop.
        mHandler.removeCallbacksAndMessages(null)
        BlueHelper.unRegisterHeaderSet()
        unregisterEvent(this@BaseMainActivity)
    }

    private fun exitApp() {
        // The first press (true) tells how to leave; the second (false) has moved the task back.
        ShutdownUtil.now(this@BaseMainActivity) {
            if (it) ToastDialog.show(getString(R.string.toast_exit_app))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK -> {
                if (handleBackPress()) true else super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    fun handleBackPress(): Boolean {
        if (null != updatePop) {
            // A forced update pop cannot be dismissed with back: the press is consumed while the
            // pop shows, and otherwise false lets onKeyDown fall through to the superclass.
            if (updatePop!!.isForce()) return updatePop?.isShowing.toBooleanNonNull()
            updatePop?.dismiss()
            updatePop = null
            return true
        }
        // With no update pop, an H5 fragment first gets to go back in its own history; only when
        // it reports nothing to go back to does the app exit.
        val fragment = getCurrentFragment()
        if (fragment is BaseH5Fragment2<*>) {
            if (!fragment.handleBack()) {
                exitApp()
            }
        } else {
            exitApp()
        }
        // Back is always consumed here, so the superclass never finishes the activity on its own.
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Clipboard checks need both a completed first focus and an armed canCheckClip, so the
            // first focus gain never runs one.
            if (firstFocus) {
                if (canCheckClip) {
                    canCheckClip = false
                    ARouterUtil.instance.routerConfig?.checkClip(this, yanPop)
                }
            }
            // Runs once per instance: the IM provider is told the main screen has focus and the
            // notification permission state is reported.
            if (!firstFocus) {
                firstFocus = true
                ARouterUtil.instance.imProvider?.onMainFocus()
                reportPushPermission()
            }
        }
        // Both focus gains and losses are forwarded to an H5 fragment.
        getCurrentFragment()?.let {
            if (it is BaseH5Fragment2<*>) {
                it.onWindowFocusChange(hasFocus)
            }
        }
    }

    open fun onFirstWindowFocus() {
        BaseApplication.instance.scopeMain.launch {
            // Reports the launch event only while isFirstLaunch is false; the event callback may
            // set it back to false.
            if (!isFirstLaunch) {
                isFirstLaunch = true
                UpLogHelper.instance.upEvent(
                    "pageindex_app_launch",
                    "APP_启动",
                    "launch",
                    UpPropertyBean().apply {
                        androidSystemVersion = Build.VERSION.SDK_INT.toString()
                    }
                ) { isFirstLaunch = it }
            }
            // The network listener is registered only while the fragment manager is not destroyed,
            // which guards against a coroutine that resumes after the activity is gone.
            if (!supportFragmentManager.isDestroyed) NetHelper.registerNet(this@BaseMainActivity)
            Log.e(
                "BaseMainActivity",
                "从applaction 到 Main onWindowFocusChanged 的初始化时间=${System.currentTimeMillis() - BaseApplication.instance.launchTime.toLongOrZero()} "
            )

            withContext(Dispatchers.IO) {
                ARouterUtil.instance.imProvider?.connect()
                ARouterUtil.instance.aLiLoginProvider?.preLogin()
            }
        }
    }

    fun onNetWordReceiver(isConnect: Boolean) {
        LogUtils.logd("BaseMainActivity connect--- onNetWordReceiver-  isConnect=$isConnect")
        // The work is in doOnSubscribe, so it runs at subscription time; the single item that
        // intervalRange emits after 2000 ms triggers no action.
        Observable.intervalRange(0, 1, 2000, 20 * 1000L, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                if (isConnect) {
                    ARouterUtil.instance.mqProvider?.reconnect("切换网络")
                } else {
                    // netConnect still holds the previous event's value (the callers update it
                    // after this call), so the toast shows when the connection is lost, once.
                    if (netConnect) {
                        ToastDialog.show(getString(R.string.toast_net_close))
                    }
                }
            }
            .subscribe({
            }, {
                it.toastException()
            })
    }

    open fun reportPushPermission() {
        // Reports whether notifications are enabled as an Int through toInt.
        val isOpenPush = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val upPropertyBean = UpPropertyBean().apply {
            isopend = isOpenPush.toInt()
        }
        UpLogHelper.instance.upIndex("pageindex_isopen_push", "是否开启推送权限", upPropertyBean)
    }

    override fun onRetry() {
    }

    override fun showMessage(content: String) {

    }

    override fun onFinish() {

    }

    override fun showError(content: String) {

    }

    override fun onResult(result: BaseResult<*>) {
        // Any result handed to this view starts a version check unless the update pop is already
        // showing.
        if (updatePop?.isShowing.toBooleanNonNull()) {
            return
        }
        val map = HashMap<String, String>()
        map["versionCode"] = ARouterUtil.instance.versionCode.toString()
        map["ve"] = ARouterUtil.instance.versionName
        // A "911" result whose String data is "0" skips the version check; other data values go on
        // to the request.
        if (result.code == "911" && result.data is String && result.data == "0") return
        with(PresenterUtils) {
            httpUserService.checkAppVersion(map).asyncError<APPVersionBean>()
        }
            .subscribe(
                {
                    onVersionChecked(result, it)
                },
                {
                    onUpgradeError(it)
                }
            )

    }

    private fun initOaid() {
        // Only on the isWZH or isTalk builds and only with a stored auth token does the OAID check
        // run.
        if (isWZH() || isTalk()) {
            val authToken = AppPrefs.readPref(AppPrefs.authTokenKey)
            if (!authToken.isNullOrEmpty()) {
                // Also requires that the application is not yet initialized and has at least one
                // activity.
                if (!BaseApplication.instance.isInitialized() && !oaidInit && !BaseApplication.instance.hasNoActivities()) {
                    oaidInit = true
                    Log.e("BaseMainActivity", "certs app是否初始化 $oaidInit")
                    OaidService.checkOaid(this)
                }
            }
        }
    }

    override fun dispose() {

    }

    override fun showDialog(code: String, msg: String) {

    }

    private fun onUpgradeError(it: Throwable) {
        it.toastException("升级出错")
    }

    override fun hideLoading() {
    }

    override fun addDisposable(subscription: Disposable) {
    }

    fun handleBookAdIntent() {
        // Reads a JSON route from the key_bookad_main extra; a missing or empty value does
        // nothing.
        val bookAdKeyMain = intent.getStringExtra("key_bookad_main")
        if (!bookAdKeyMain.isNullOrEmpty()) {
            byARouter(bookAdKeyMain.fromJson(ARouterBean::class.java))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        getCurrentFragment()?.let {
            if (it is BaseH5Fragment2<*>) {
                // The fragment sees every touch before normal dispatch, and its result does not
                // change the value returned here.
                it.handleTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getCurrentFragment()?.let {
            if (it is BaseH5Fragment2<*>) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onRxError(it: Throwable) {
        it.toastException("Rx出错")
    }

    fun initRxErrorHandler() {
        // Replaces the process-wide RxJava error handler, so errors RxJava cannot deliver become
        // toasts rather than going to the default handler.
        RxJavaPlugins.setErrorHandler {
            onRxError(it)
        }
    }

    fun openPhotoActivity() {
        BaseApplication.instance.scopeMain.launch {
            val isToPhoto = withContext(Dispatchers.IO) {
                val bookAdBean = getSpf().getString("spf_photo_skip").fromJson(BooKAdBean::class.java)
                val skipVersions = getSpf().getString("spf_photo_skip_version_split")
                val skipIds = skipVersions?.split(",")
                // Keeps ads whose startTime is before now and endTime after now and whose id
                // (through empty) is not in the comma-separated skip list; missing times count as
                // 0, so an ad without an endTime is dropped.
                val list = bookAdBean?.adList?.filter {
                    val now = System.currentTimeMillis()
                    val skipped = skipIds?.contains(it.id.empty).toBooleanNonNull()
                    it.endTime.toLongOrZero() > now && it.startTime.toLongOrZero() < now && !skipped
                }
                // the ad marked with showTime is shown now, the next one is marked for the next launch
                var ad = list?.firstOrNull { it.showTime }
                if (ad == null) {
                    ad = list?.firstOrNull()
                } else {
                    list?.forEach { it.showTime = false }
                }
                // indexOf gives -1 when ad is null, which happens for an empty list, so nothing is
                // marked or saved then.
                val index = list?.indexOf(ad)
                if (index != null && index.toIntOrZero() >= 0) {
                    // Example: with three ads and the second marked, the second is shown and index
                    // 2 is marked next; if the third is marked, (2 + 1) % 3 = 0 marks the first,
                    // wrapping around.
                    val nextAd = if (list != null) list[(index + 1) % list.size] else null
                    nextAd?.showTime = true
                    // The filtered list holds the same objects as bookAdBean.adList, so saving
                    // bookAdBean keeps the new showTime flags for the next launch.
                    getSpf().putString("spf_photo_skip", bookAdBean.toJson()).commit()
                }
                ad
            }
            // The chosen ad is passed to PhotoActivity under "photo"; with no ad the activity is
            // not started.
            if (isToPhoto != null) {
                val intent = Intent(this@BaseMainActivity, PhotoActivity::class.java)
                intent.putExtra("photo", isToPhoto)
                startActivity(intent)
            }
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Arms a clipboard check for the next focus gain after the new intent.
        canCheckClip = true
        showLoading()
        // setIntent comes before handleNewIntent and handleBookAdIntent because both read intent.
        setIntent(intent)
        handleNewIntent(intent)
        handleBookAdIntent()
        val push = SystemUtil.getPush(intent)
        Log.e(
            "BaseMainActivity",
            "BaseMainActivity onNewIntent isTaskRoot=${isTaskRoot()} ActivityNum=${AppManager.getActivityNum()} push=${push?.wwyy} "
        )
        if (null != push) {
            handlePush(push)
        }

        val nofityType = intent?.getIntExtra("key_source_main", 0)
        // A source extra of 3 opens the login screen with 3 passed on.
        if (nofityType != null && nofityType == 3) {
            ARouterUtil.instance.toLoginActivity(this@BaseMainActivity, 3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the oaidInit flag and the other conditions in initOaid keep the
        // check to one run per instance.
        initOaid()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the superclass has written its state, so the fragment keys it added are
        // stripped from the outgoing bundle.
        removeSavedFragments(outState, 6)
    }

    override fun onStop() {
        super.onStop()
        if (!isFinishing && !isDestroyed) {
            // Waits 500 ms so that another activity of the app starting has time to be counted;
            // only when none remain are the clip check armed and logs uploaded.
            mHandler.postDelayed({
                if (BaseApplication.instance.hasNoActivities()) {
                    canCheckClip = true
                    UpLogHelper.uploadLogs("main 回到后台")
                }
                LogUtils.logd(
                    "AppManager4 BaseApplication BaseMainActivity onWindowFocusChanged mActivityCount=${BaseApplication.instance.activityCount} isCanCheckClip=$canCheckClip  onWindowFocusChanged  "
                )
            }, 500)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            MessageEvent.MSG_NET_CHANGE -> {
                // onNetWordReceiver runs before netConnect is updated, so inside it netConnect
                // still holds the previous state.
                if (event.msg is NetworkInfo) {
                    val info = event.msg as NetworkInfo
                    onNetWordReceiver(info.isConnected)
                    netConnect = info.isConnected
                }
            }
            MessageEvent.MSG_CHAT_ARRIVE -> {
                if (event.msg is MsgInfoBean) {
                    val imProvider = ARouterUtil.instance.imProvider
                    if (null == imProvider) {
                        UpLogHelper.instance.upLogWithAppState("路由为空", "20054")
                    }
                    val msg = event.msg as MsgInfoBean
                    // With no activities the message is notified through the IM provider;
                    // otherwise the provider is called with true, unless the top activity's class
                    // name contains ChatActivity.
                    if (BaseApplication.instance.hasNoActivities()) {
                        imProvider?.nofityMsg(msg)
                    } else {
                        val topActivity = AppManager.topActivity()
                        topActivity?.let {
                            val className = topActivity.localClassName
                            if (!className.contains("ChatActivity")) {
                                imProvider?.nofityMsg(msg, true)
                            }
                        }
                    }
                }
            }
            MessageEvent.MSG_NEW_AUTHTOKEN -> RefreshToken()

        }
    }
}
