/*
 * Runs the splash screen: it moves legacy user info from shared preferences into the ObjectBox
 * store, makes sure an auth token is cached, shows the privacy dialog until it is accepted, then
 * passes control to the subclass through onAuthResult. When no token is stored, initViewAndData
 * calls retry, which calls requestAuthToken (network request, then ResponseParser, then
 * ResultConverter) until a token arrives or three attempts fail. On success it continues through
 * showNext, onWin or proceedToMain, and doAfterToken. The fields retryCount, firstAuthToken and
 * privacyDialog link these steps, and while the dialog is open, touches and back presses are
 * blocked.
 */
package com.melrenia.des.activity

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnevel.kcr.baselibs.databinding.ActivitySplashBinding
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.AppPrefs
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.http.createUserService
import com.melrenia.des.common.model.AuthTokenBean
import com.melrenia.des.common.model.UUIDBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterAsyncError2
import com.melrenia.des.utils.PresenterAsyncError4
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.findOrSetLocalData
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.PrivacyDialog
import database.ObjectBoxManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import resources.AnimRes2
import app.resources.ColorRes2
import app.resources.LayoutRes2
import org.json.JSONObject

abstract class BaseSplashActivity : SampleActivity() {
    abstract fun onAuthResult(intent: Intent?, next: Boolean, result: UUIDBean?)
    var binding: ActivitySplashBinding? = null
    override fun getLayoutId(): Int = LayoutRes2.activity_splash
    /**
     * The bar settings come from the private fields at the end of the class: transparent colours,
     * and isFullScreen is true, so initImmersionBar makes the status bar transparent.
     */
    protected override fun getStatusBarColor(): Int = statusBarColor8 // 状态栏透明
    protected override fun getNavBarColor(): Int = navigationBarColor // 导航栏透明
    /**
     * Returns statusBarHidden (false), and initImmersionBar passes it to fitsSystemWindows.
     */
    protected override fun isNavBarLight(): Boolean = statusBarHidden
    protected override fun isFullScreen(): Boolean = navigationBarHidden

    /**
     * 隐藏标题栏
     */
    override fun hasTitleBar(): Boolean {
        return false
    }

    protected override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(isStatusBarLight())
            autoDarkModeEnable(true)
            navigationBarColorInt(this@BaseSplashActivity.colorRes(getNavBarColor()), 0, 0.0f)
            statusBarColor(getStatusBarColor())
            if (isFullScreen()) {
                transparentStatusBar()
            }
            fitsSystemWindows(isNavBarLight())
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }
            .init()
    }

    /**
     * Counts failed token fetches in a row; retry resets it on success and when the user taps to
     * retry.
     */
    var retryCount = 0
    private var privacyDialog: PrivacyDialog? = null
    /**
     * Set before onWin or proceedToMain runs; in this code it is only read by the timing log in
     * doAfterToken.
     */
    private var canShowNext = false // 是否可以进入下一个界面
    /**
     * True only after retry stores a newly fetched token, which makes doAfterToken send the
     * refresh-token report.
     */
    var firstAuthToken = false // 是否首次获取token
    /**
     * Reads "spf_agree" once, defaulting to true on a fresh install, and caches the result, so
     * writing false later in this activity does not change isShow.
     */
    private val isShowLazy = lazy { spf.getBoolean("spf_agree", true) }
    val isShow: Boolean
        get() = isShowLazy.value // 是否显示隐私协议,首次安装显示

    override fun initViewAndData() {
        // 将旧版本缓存在spf中的用户信息迁移到数据库
        spf.getString(UserInfoStore.userInfoKey, "{}")?.let {
            // An empty string or "{}" means nothing is left to migrate. The preference is cleared
            // only after a bean with a non-empty userKey has been stored, so bad JSON stays in
            // place and is tried again on the next launch.
            if (it.isNotEmpty() && it != "{}") {
                try {
                    val bean = Gson().fromJson(it, UserInfoBean::class.java)
                    if (bean != null && !bean.userKey.isNullOrEmpty()) {
                        ObjectBoxManager.userInfoBox?.put(bean)
                        spf.putString(UserInfoStore.userInfoKey, "").commit()
                    }
                } catch (_: Exception) {
                }
            }
        }

        val tokenKey = AppPrefs.readPref(AppPrefs.authTokenKey)
        // 本地没有authToken时先从服务器获取
        if (tokenKey.isNullOrEmpty()) {
            // With no cached token, the rest of startup waits until retry hands over a valid
            // token.
            retry {
                showNext()
            }
        } else {
            Log.e("SplashActivity", "开机获取缓存的authToken ")
            showNext()
        }
    }

    /**
     * Always calls onCallback exactly once per subscription: with result.data on success (which
     * can be null), or with null on any error, so callers cannot tell a network failure from an
     * empty response.
     */
    fun requestAuthToken(onCallback: (data: AuthTokenBean?) -> Unit) {
        createUserService().getAuthToken(HashMap<String, String>())
            .subscribeOn(Schedulers.io())
            .map(ResponseParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PresenterAsyncError2(
                    null
                )
            )
            .map(ResultConverter)
            .doOnError(PresenterAsyncError4)
            .subscribe(
                { result -> notifyResult(onCallback, result) },
                { e -> notifyError(onCallback, e) })
    }

    /**
     * Example: failures raise retryCount to 1 and then 2, and each time it retries at once. The
     * third failure makes it 3, which is not below 3, so the error layout appears and nothing more
     * happens until the user taps.
     */
    private fun retry(onCallback: (data: AuthTokenBean?) -> Unit) {
        requestAuthToken { data ->
            Log.e("SplashActivity", "BaseMainActivity getAuthToken 1 ")
            if (data?.authToken.isNullOrEmpty()) {
                // 失败处理
                retryCount++
                if (retryCount < 3) {
                    retry(onCallback) // 递归调用
                } else {
                    // 达到最大重试次数，显示失败提示
                    binding?.tvSplashLoad?.toSolidColor(
                        colorRes(ColorRes2.color_main),
                        dip(4)
                    )
                    binding?.errorLayout?.viewVisible()
                    // The listener removes itself first, so repeated taps cannot start several
                    // request chains at the same time.
                    binding?.tvSplashLoad?.setOnClickListener {
                        binding?.tvSplashLoad?.setOnClickListener(null)
                        retryCount = 0
                        retry(onCallback) // 递归调用
                    }
                }
            } else {
                retryCount = 0
                binding?.errorLayout?.viewGone()
                // Saves the token before calling back, so later code that reads authTokenKey,
                // including doAfterToken, sees it.
                AppPrefs.writePref(data?.authToken, AppPrefs.authTokenKey)
                firstAuthToken = true
                onCallback.invoke(data)
            }
        }
    }

    private fun showNext() {
        Log.e("SplashActivity","getAuthToken 2 toShowNext ")
        // While the policy has not been accepted, onWin is posted to the error layout's message
        // queue, so it runs on the main thread after the current work, not inside the token
        // callback.
        if (isShow) {
            binding?.errorLayout?.post {
                Log.e("SplashActivity","getAuthToken 3 linError ")
                onWin()
            }
        } else {
            Log.e("SplashActivity","getAuthToken 3 toNext ")
            canShowNext = true
            proceedToMain()
        }
    }

    private fun proceedToMain() {
        val intent = Intent()
        // This path always passes next = true to onAuthResult.
        val next = true
        doAfterToken(findOrSetLocalData(this), intent, next)
    }

    private fun proceed() {
        // 隐私政策已经同意，继续正常流程
        proceedToMain()
    }

    private fun onWin() {
        Log.e(
            "SplashActivity", "从applaction 到 onWindowFocusChanged 的初始化时间=" +
                    "${System.currentTimeMillis() - BaseApplication.getInstance().launchTime.toLongOrZero()} }"
        )
        canShowNext = true
        if (isShow) {
            // 显示隐私政策对话框
            privacyDialog = PrivacyDialog(this@BaseSplashActivity) { isPositive, which ->
                if (which < 0) {
                    privacyDialog = null
                    if (isPositive) {
                        spf.putBoolean("spf_agree", false).commit()
                        proceed()
                    } else {
                        finish()
                    }
                }
            }
            privacyDialog?.show()
        } else {
            // 隐私政策已经同意，继续正常流程
            proceed()
        }
    }

    /**
     * Back presses are consumed while privacyDialog is set, so the user cannot leave the splash
     * screen without deciding.
     */
    override fun interceptBackPress(): Boolean {
        super.interceptBackPress()
        // 如果对话框仍然显示则拦截返回键
        return privacyDialog != null
    }

    /**
     * Focus changes do nothing here; onWin is reached only through the post in showNext.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    /* 绑定视图到ViewBinding */
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySplashBinding.bind(view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 如果对话框可见，不分发事件
        return if (privacyDialog != null) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun finish() {
        super.finish()
        // 设置退出过渡动画
        overridePendingTransition(AnimRes2.fade_in, AnimRes2.fade_out_spalsh)
    }

    private fun notifyResult(onCallback: (data: AuthTokenBean?) -> Unit, result: BaseResult<AuthTokenBean>) {
        onCallback.invoke(result.data)
    }

    private fun notifyError(onCallback: (data: AuthTokenBean?) -> Unit, e: Throwable) {
        onCallback.invoke(null)
    }

    /**
     * Sends up to three reports before handing off: a token refresh report (only when a token was
     * fetched during this launch), a new-user event when isNewUser is true, and a log entry when
     * the local data has a non-empty code.
     */
    private fun doAfterToken(userInfo: UUIDBean?, intent: Intent, next: Boolean) {
        if (firstAuthToken) {
            val appToken = AppPrefs.readPref(AppPrefs.tokenKey)
            val authToken = AppPrefs.readPref(AppPrefs.authTokenKey)
            // 从服务器获取到authToken后调用上报接口
            UpLogHelper.upIndexAsync(
                "app_refresh_token", "通过后台token", UpPropertyBean().apply {
                    this.appToken = appToken
                    this.createTime = System.currentTimeMillis().toString()
                    this.moreMsg = "开机首次获取到authToken"
                }
            )
            Log.e("SplashActivity", "开机首次获取到authToken")
        }
        if (userInfo?.isNewUser.toBooleanNonNull()) {
            // 上传新增用户
            UpLogHelper.upEvent("app_newUser", "app_新用户", "app_launch")
        }

        if (!(userInfo?.code).isNullOrEmpty()){
            UpLogHelper.upLog(userInfo?.msg.getEmpty(), userInfo?.code.getEmpty())
        }

        Log.e(
            "SplashActivity", "从applaction 到 doAfterToken 的初始化时间=" +
                    "${System.currentTimeMillis() - BaseApplication.getInstance().launchTime.toLongOrZero()} "
                    + "isNext=" + canShowNext + "}"
        )
        onAuthResult(intent, next, userInfo)
    }

    /**
     * Turns the raw response text into the original string (empty when null) paired with a loosely
     * typed result. Text that does not start with "{" gives an empty result, and any parse
     * exception is logged and also gives an empty result, so this step never sends an error down
     * the stream.
     */
    object ResponseParser :
        io.reactivex.functions.Function<String, Pair<String, BaseResult<Any>>> {
        override fun apply(t: String): Pair<String, BaseResult<Any>> {
            return try {
                val baseResult = BaseResult<Any>()
                if (t.isNotEmpty() && t.startsWith("{")) {
                    val srcObj = JSONObject(t)
                    if (srcObj.has("code")) {
                        baseResult.code = srcObj.getString("code")
                    }
                    if (srcObj.has("message")) {
                        baseResult.message = srcObj.getString("message")
                    }
                    if (srcObj.has("data")) { // data有值
                        val dataString = srcObj.getString("data")
                        // 判断T是否为String
                        if (AuthTokenBean::class.java == String::class.java) {
                            // T是String类型 data字段解析为String
                            baseResult.data = dataString
                        } else {
                            // A JSON array becomes a list of beans, or an empty ArrayList when
                            // that parse gives nothing. ResultConverter then drops both, because
                            // neither is an AuthTokenBean.
                            if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                // T不是String，data字段解析为List<T>并赋值
                                val list = dataString.jsonToArrayList(AuthTokenBean::class.java)
                                if (list.isNullOrEmpty()) {
                                    baseResult.data = ArrayList<Any>()
                                } else baseResult.data = list
                            } else {
                                // T不是String，data字段解析为T并赋值，解析失败时保留原字符串
                                val obj = dataString.fromJson(AuthTokenBean::class.java)
                                if (obj != null) baseResult.data = obj
                                else baseResult.data = dataString
                            }
                        }
                    }
                }
                (t.getEmpty()) to baseResult
            } catch (e: Throwable) {
                LogUtils.loge(e, "请求出错")
                t.getEmpty() to BaseResult<Any>()
            }
        }
    }

    /**
     * Copies code and message, but keeps data only when it is an AuthTokenBean. Lists, strings or
     * missing data give null, which retry counts as a failure.
     */
    object ResultConverter :
        io.reactivex.functions.Function<Pair<String, BaseResult<Any>>, BaseResult<AuthTokenBean>> {
        override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<AuthTokenBean> {
            val baseResult = BaseResult<AuthTokenBean>()
            baseResult.code = t.second.code
            baseResult.message = t.second.message
            t.second.data?.let { data ->
                if (data is AuthTokenBean) {
                    baseResult.data = data
                }
            }
            return baseResult
        }
    }

    /**
     * Bar configuration read by the overrides near the top of the class: transparent colours,
     * status bar not hidden, navigation bar hidden.
     */
    private var statusBarTransparentFlag = true
    private var statusBarColor8 = ColorRes2.transparent
    private var navigationBarColor = statusBarColor8
    private var statusBarHidden = false
    private var navigationBarHidden = true
}
