/*
 * Application base that stores itself as the process-wide instance in onCreate, registers ARouter
 * route groups, starts ARouter, LitePal and the activity listener, and watches process foreground
 * and background switches. Each switch records a timestamp, and the stretch since the previous
 * switch is reported through UpLogHelper when it exceeds 5 seconds and a token is stored. Further
 * setup is split so callers choose when it runs: initCommon for the WebView directory and refresh
 * views, initMainSdk for push, and initIoSdk for the X5 core. The companion hands out the instance
 * under several names and creates a bare BaseApplication if none has been set yet.
 */
package com.melrenia.des.activity

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.melrenia.des.TestActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.melrenia.des.common.AppPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.common.web.TranWebActivity
import com.melrenia.des.presenter.PresenterLifecycle
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.push.vivo.VivoVtruBoManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.WebViewUtil
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.widget.views.H5ProgressDrawable
import date.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.litepal.LitePal
import app.resources.LayoutRes2
import com.melrenia.des.utils.MessageEvent

/**
 * baseApplication
 */
open class BaseApplication : Application() {

    /**
     * observeProcessLifecycle raises activityCount to at least 1 on process start and resets it to
     * 0 on stop, so this answers true in the background or before the first start.
     */
    open fun hasNoActivities(): Boolean = activityCount <= 0


    companion object {
        /**
         * Set by onCreate, or by getOrCreate with a bare instance if it is read before then.
         */
        private var app: BaseApplication? = null

        /**
         * The running application; before onCreate has set it, a bare one (see getInstanceOrCreate).
         */
        fun getInstance(): BaseApplication {
            return getInstanceOrCreate()
        }

        /**
         * Overwrites without a check, so onCreate's call replaces any bare instance created
         * earlier.
         */
        fun setInstance(instance: BaseApplication) {
            app = instance
        }

        /**
         * Property forms of getInstance(), and the application as a Context.
         */
        @get:JvmName("instance")
        val instance: BaseApplication
            get() = getInstance()

        @get:JvmName("instanceOrCreate")
        val instanceOrCreate: BaseApplication
            get() = getInstanceOrCreate()

        /**
         * appContext, context and getContext all return the same instance as a Context, so before
         * onCreate they may create a bare one.
         */
        val appContext: Context
            get() = getInstance()

        @get:JvmName("context")
        val context: Context
            get() = getInstance()

        fun getContext(): Context = getInstance()

        @JvmStatic
        fun getInstanceOrCreate(): BaseApplication {
            return getOrCreate()
        }

        /**
         * Double-checked creation: the lock on the companion stops two threads from both creating
         * an instance. An instance made here never had attachBaseContext called, unlike the one
         * the system creates.
         */
        private fun getOrCreate(): BaseApplication {
            if (app == null) {
                synchronized(this) {
                    if (app == null) {
                        setInstance(BaseApplication())
                    }
                }
            }
            return app!!
        }
    }

    /**
     * Set true on each process stop and back to false on the next start. The foreground branch
     * runs only while it is true, so the first start after launch reports nothing.
     */
    var isInBackground = false

    var activityCount = 0


    private val initialized: Boolean = false

    fun isInitialized(): Boolean = initialized



    /**
     * Wall-clock millis at the start of onCreate. Divided by 1000, it is the launch id sent with
     * every duration report of this process run.
     */
    var launchTime: Long? = null

    /**
     * Set in onCreate and on each return to the foreground; the stop handler measures the
     * foreground stretch from it.
     */
    var foregroundTime: Long = 0

    /**
     * Stays 0 until the first stop, and the foreground handler's check on it skips a report before
     * any background stretch exists.
     */
    var backgroundTime: Long = 0


    var routerBean: ARouterBean? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is not cancelled
     * here, not even in onTerminate, so its work lasts as long as the process.
     */
    val scopeMain: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /**
     * The application's scope under its other name: work launched here outlives any activity.
     */
    val appScope: CoroutineScope
        get() = scopeMain

    /**
     * Setup that runs whether or not the user has agreed yet: the WebView data directory of this
     * process, before any WebView exists, and the refresh header and footer.
     */
    fun initCommon() {
        clearWebViewDir()
        initSmartRefresh()
    }

    /**
     * SDK setup on the main thread once the user has agreed: the push SDK, which registerPush and
     * the account binding need.
     */
    fun initMainSdk() {
        AliChannelUtils.initSdk()
    }

    /**
     * SDK setup off the main thread once the user has agreed: the X5 web core.
     */
    fun initIoSdk() {
        initX5Environment()
    }








    /**
     * 初始化智能刷新配置
     */
    fun initSmartRefresh() {
        // 设置全局默认配置，适用于所有 SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            createRefreshHeader(context)
        }

        // These creators are global defaults that SmartRefreshLayout uses when it needs a header
        // or footer, so they must be set before such a layout is built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            createRefreshFooter(context)
        }
    }

    /**
     * 创建下拉刷新头部
     */
    private fun createRefreshHeader(context: Context): ClassicsHeader {
        // No last-update time and no arrow; progress is drawn by an H5ProgressDrawable with line
        // width 2.
        return ClassicsHeader(context).apply {
            setEnableLastTime(false)
            setTextSizeTitle(12f)
            setArrowDrawable(null)

            setProgressDrawable(H5ProgressDrawable().apply { setWidthLine(2f) })
            setDrawableSize(14f)
            setAccentColor(Color.parseColor(""))
            setDrawableMarginRight(4f)
        }



    }

    private fun createRefreshFooter(context: Context): ClassicsFooter {
        // Inflated without a parent. The cast requires the layout's root to be a ClassicsFooter
        // and throws ClassCastException otherwise.
        return  View.inflate(context, LayoutRes2.footer_loading_class, null) as ClassicsFooter
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any code in onCreate needs their classes.
        MultiDex.install(this)
    }




    fun initX5Environment() {
        val cb = X5InitCallback()
        // The listener is set before initX5Environment so that it receives the download and
        // install events of this init; the next line lets the core download without Wi-Fi.
        QbSdk.setTbsListener(TbsLogListener())
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, cb)

        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true

        QbSdk.initTbsSettings(map)
    }



    override fun onCreate() {
        // Taken before super.onCreate, so the log at the end measures the whole method in
        // milliseconds.
        launchTime = System.currentTimeMillis()
        super.onCreate()
        setInstance(this)
        foregroundTime = System.currentTimeMillis()
        VivoVtruBoManager.boost()
        registerRoutes()
        ARouter.init(this)
        LitePal.initialize(this)
        AppManager.registerActivityListener(this)
        // setInstance ran above, so this returns this. ProcessLifecycleOwner sends ON_START when
        // the first activity starts and ON_STOP a moment after the last one stops.
        getInstanceOrCreate().observeProcessLifecycle()
        Log.e("BaseMainActivity", " BaseApplication onCreate " + (System.currentTimeMillis() - launchTime.toLongOrZero()))
    }

    /**
     * Hands ARouter the @Route classes before init, one dynamic route group per group: ARouter's own
     * services and this module's pages. An app adds its groups in an override.
     */
    open fun registerRoutes() {
        // Loads ARouter's generated class for the arouter group by name. If the class is absent,
        // Class.forName throws and onCreate does not finish.
        LogisticsCenter.addRouteGroupDynamic("arouter",
            Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$arouter").newInstance() as IRouteGroup)
        // Each path must match the @Route path on its class; for example, /mylib/test is the path
        // TestActivity declares.
        addRoutes("mylib", "/mylib/tran_web" to TranWebActivity::class.java, "/mylib/test" to TestActivity::class.java)
    }

    /** Registers the group's paths, each as a provider or an activity by its class. */
    fun addRoutes(group: String, vararg routes: Pair<String, Class<*>>) =
        LogisticsCenter.addRouteGroupDynamic(group) { map ->
            routes.forEach { (path, cls) ->
                val type = if (IProvider::class.java.isAssignableFrom(cls)) RouteType.PROVIDER else RouteType.ACTIVITY
                // A class that implements IProvider becomes a PROVIDER route; every other class
                // becomes an ACTIVITY route. The params map is null.
                map[path] = RouteMeta.build(type, cls, path, group, null, -1, Int.MIN_VALUE)
            }
        }

    override fun onTerminate() {
        super.onTerminate()
        LogUtils.logd("应用Application执行 onTerminate")
        // The system does not call onTerminate on real devices, only in emulated processes, so
        // this cleanup runs only there.
        ARouter.getInstance().destroy()
    }



    /**
     * 监听应用前后台切换
     */
    fun observeProcessLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : PresenterLifecycle() {
            override fun onStart() {
                super.onStart()
                // Raises the count to 1 only when it is 0 or less; a higher count set elsewhere is
                // kept.
                if (activityCount <= 0) {
                    activityCount = 1
                }
                Log.e("BaseApplication", "ProcessLifecycleOwner 前台 mActivityCount=$activityCount")

                if (isInBackground) {
                    //回到前台
                    Log.e("BaseApplication", "ProcessLifecycleOwner 前台 2 mActivityCount=$activityCount")
                    val routerService = ARouterUtil
                    val imProvider = routerService.getImProvider()
                    // The unread count and the last message are saved through saveMsg only when
                    // exactly one message is unread and a last message exists. The provider is
                    // fetched again on each call, and a null provider skips this.
                    if (imProvider?.getUnreadCount() == 1 && routerService.getImProvider()?.getLastMsg() != null) {
                        LogUtils.logd("PresenterApplication registerActivityLife callState=${routerService.getImProvider()?.getUnreadCount()}")
                        routerService.getImProvider()?.saveMsg(routerService.getImProvider()?.getLastMsg()!!)
                    }
                    isInBackground = false
                    // Clears the background flag for both ids given to FloatPermissionManager;
                    // onStop sets both again.
                    FloatPermissionManager.getInstance().setAppBackground(1, false)
                    FloatPermissionManager.getInstance().setAppBackground(2, false)
                    foregroundTime = System.currentTimeMillis()
                    eventPost(MessageEvent.MSG_APP_FRONT)

                    //上报后台停留时长
                    if (foregroundTime > 0 && backgroundTime > 0) {
                        if (foregroundTime > backgroundTime) {
                            val temp = (foregroundTime - backgroundTime) / 1000
                            //仅上报5秒以上的操作记录

                            if (temp > 5 && !AppPrefs.readPref(
                                    AppPrefs.getTokenKey()
                                ).isNullOrEmpty()
                            ) {
                                val upPropertyBean = UpPropertyBean()
                                upPropertyBean.launch =
                                    launchTime.toLongOrZero() /1000  //程序启动id，同一程序一次启动，前后台切换保存不变
                                upPropertyBean.duration = temp
                                upPropertyBean.launchfronttimestr = DateUtils.formatMillis(foregroundTime, "").getEmpty()
                                upPropertyBean.backgroundtimestr = DateUtils.formatMillis(backgroundTime, "").getEmpty()
                                upPropertyBean.launchfronttime = foregroundTime
                                upPropertyBean.backgroundtime = backgroundTime
                                // The event carries the background duration in seconds, with the
                                // stop time and the new start time as raw millis and formatted
                                // strings.
                                UpLogHelper.upEvent(
                                    "app_background",
                                    "",
                                    "app_launch",
                                    upPropertyBean
                                )
                                Log.e(
                                    "BaseApplication",
                                    "上报后台时间 $temp  本次后台标记${launchTime.toLongOrZero() / 1000} "
                                )
                            }
                        }
                    }
                }
            }

            override fun onStop() {
                super.onStop()
                // Reset to 0 instead of decremented: a process stop means no activity is started.
                activityCount = 0
                Log.e("BaseApplication", "ProcessLifecycleOwner 后台 ")
                isInBackground = true
                eventPost(MessageEvent.MSG_APP_BACKGROUND)

                //上报前台切换至后台
                backgroundTime = System.currentTimeMillis()
                // backgroundTime is set just before this check, so the stretch runs from the last
                // foregroundTime to now. Integer division truncates: 9000 ms gives 9 s and is
                // reported as app_active, while 5999 ms gives 5 s and is not.
                if (foregroundTime > 0 && backgroundTime > 0) {
                    val temp = (backgroundTime - foregroundTime) / 1000
                    //仅上报5秒以上的操作记录

                    if (temp > 5 && !AppPrefs.readPref(AppPrefs.getTokenKey())
                            .isNullOrEmpty()
                    ) {
                        val upPropertyBean = UpPropertyBean()
                        upPropertyBean.launch =
                            launchTime.toLongOrZero() /1000  //程序启动id，同一程序一次启动，前后台切换保存不变
                        upPropertyBean.duration = temp

                        upPropertyBean.launchfronttimestr =   DateUtils.formatMillis(foregroundTime, "").getEmpty()
                        upPropertyBean.backgroundtimestr = DateUtils.formatMillis(backgroundTime, "").getEmpty()
                        upPropertyBean.launchfronttime = foregroundTime
                        upPropertyBean.backgroundtime = backgroundTime
                        UpLogHelper.upEvent(
                            "app_active",
                            "",
                            "app_launch",
                            upPropertyBean
                        )
                        Log.e(
                            "BaseApplication",
                            "上报前台时间 $temp  本次前台标记${launchTime.toLongOrZero() / 1000}  $launchTime"
                        )
                    }
                }
                // Marks both ids as in the background only after the report; the next onStart
                // clears them.
                FloatPermissionManager.getInstance().setAppBackground(1, true)
                FloatPermissionManager.getInstance().setAppBackground(2, true)
            }
        })
    }



    fun clearWebViewDir() {
        try {
            // Any exception while preparing the WebView directory is swallowed, so initCommon
            // still goes on to initSmartRefresh.
            WebViewUtil.handleWebViewDir(this)
        } catch (_: Exception) {
        }
    }


    /**
     * Callbacks for initX5Environment that only log. Nothing waits on them, so the init results
     * show up only in the log.
     */
    internal class X5InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(arg0: Boolean) {

            Log.e("TalkApplication", " onViewInitFinished  $arg0")
        }

        override fun onCoreInitFinished() {
            Log.e("TalkApplication", "  onCoreInitFinished  ")
        }
    }


    /**
     * Listener for the download and install of the X5 core; each callback only logs the value it
     * is given.
     */
    internal class TbsLogListener : TbsListener {
        override fun onDownloadFinish(errorCode: Int) {
            Log.e("TalkApplication", "  onDownloadFinish $errorCode  ")
        }

        override fun onInstallFinish(errorCode: Int) {
            Log.e("TalkApplication", "  onInstallFinish $errorCode  ")
        }

        override fun onDownloadProgress(errorCode: Int) {

            Log.e("TalkApplication", " onDownloadProgress $errorCode  ")
        }
    }
}
