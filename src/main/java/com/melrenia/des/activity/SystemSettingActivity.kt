/*
 * Builds a settings screen of switches, each mirrored to a boolean in getSpf() or to a live system
 * permission. Every switch goes through bindSwitch, which sets the starting state and then routes
 * each toggle first to a per-switch callback and then to a tag-selected action. onResume re-reads
 * the floating-window and notification permissions so those two switches follow changes made in
 * system settings. The Q&A switch is shown only when logged in, and it is synced from the server.
 * A long press on the system row toggles a debug flag that loads or clears a capture user list.
 */
package com.melrenia.des.activity

import android.util.Log
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.ActivitySystemSettingBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.httpUser
import com.melrenia.des.common.http.userHttp
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.QaSettingBean
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import database.ObjectBoxManager
import io.reactivex.schedulers.Schedulers as SchedulerProvider

/**
 * 系统权限申请
 */

class SystemSettingActivity : SampleActivity() {

    /**
     * Assigned in bindView; every use goes through ?., so calls made before binding silently do
     * nothing.
     */
    private var binding: ActivitySystemSettingBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_system_setting

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySystemSettingBinding.bind(view)
    }

    override fun initViewAndData() {
        navBar?.setTitle("系统权限申请")
        // The defaults apply on first launch: notifications, the X5 webview and own push start on,
        // while playback off wifi starts off.
        val acceptMsg = getSpf().getBoolean("spf_accept_msg", true)
        val acceptWifi = getSpf().getBoolean("spf_wifi_play", false)
        val useX5Wv = getSpf().getBoolean("spf_webview_type", true)
        val acceptPushOwn = getSpf().getBoolean("spf_push_own", true)

        // Tag 50 only persists spf_push_own, so no extra callback is needed.
        bindSwitch(acceptPushOwn, binding?.switchSettingOwn, 50) {}

        //app消息通知
        bindSwitch(acceptMsg, binding?.switchSetting, 0) {
            UpLogHelper.instance.upSettingLog("app_setting_notify", "app_我的_个人中心_接收通知")
        }

        // Checking the switch starts the X5 environment at once, but the chosen kernel is only
        // read from spf_webview_type, so the toast asks for a restart.
        bindSwitch(useX5Wv, binding?.switchWebview, 5) { isChecked ->
            showError("切换成功，需重新启动起效")
            var webviewName = "android_webview"
            if (isChecked) {
                webviewName = "x5webview"
                BaseApplication.getInstanceOrCreate().initX5Environment()
            }
            val upProperty = UpPropertyBean()
            upProperty.name = webviewName
            UpLogHelper.instance.upSettingLog(
                "app_setting_webview",
                "app_我的_个人中心_webview内核切换",
                upProperty
            )
        }

        //非wifi下播放
        bindSwitch(acceptWifi, binding?.switchSettingWifi, 1) {
            UpLogHelper.instance.upSettingLog("app_setting_wifi", "app_我的_个人中心_非wifi下载")
        }

        //其他系统权限管理
        binding?.settingSystemLayout?.setOnClickListener {
            "#/androidSettingV2".jumpUrlWeb(this, "权限管理", 0, false, 0)
        }

        //debug模式
        binding?.settingSystemLayout?.setOnLongClickListener {
            val isDebug = getSpf().getBoolean("spf_DEBUG", false)
            // commit writes synchronously, so captureConfig below runs after the new flag is
            // stored.
            getSpf().putBoolean("spf_DEBUG", !isDebug).commit()
            showError("调试模式为 ${!isDebug}")
            captureConfig(!isDebug)
            // Returning true consumes the long press, so the click handler does not run on
            // release.
            return@setOnLongClickListener true
        }

        //问答设置
        if (isLogin()) {
            // Shows the Q&A row and starts its server sync.
            this.getQaSetting()
            binding?.cancelSettingLayout?.viewVisible()
        } else {
            binding?.cancelSettingLayout?.viewGone()
            binding?.settingQaLayout?.viewGone()
        }

        binding?.cancelSettingLayout?.setOnClickListener {
            ARouterUtil.toCancelAccount(this)
        }

        binding?.cancelSettingLayout?.setOnLongClickListener {
            // A long press crashes the app only when ApiH5.isDebug() is true. Otherwise it returns
            // false, so Android also delivers the click and opens account cancellation.
            if (ApiH5.isDebug()) {
                throw RuntimeException("测试提交bug")
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * When true, fetches the config keyed wwyy_capture_config_key and replaces the stored CA users
     * with the returned list. When false, it only clears spf_sll_CA_NAME.
     */
    private fun captureConfig(capture: Boolean) {
        if (capture) {
            val params = hashMapOf(
                "key" to "wwyy_capture_config_key",
            )
            with(PresenterUtils) { httpUser.getConfig(params).asyncError<String>(this@SystemSettingActivity) }
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { result ->
                        val configBean = (result.data as String?)?.let { fromJson(it, ConfigBean::class.java) }
                        val box = ObjectBoxManager.getCAUserBox()
                        // The box is emptied before the list is checked, so an empty or unparsable
                        // reply leaves no users stored.
                        box?.removeAll()
                        if (configBean?.users?.isNotEmpty() == true) {
                            ObjectBoxManager.getCAUserBox()?.put(configBean.users)
                            Log.e(
                                "SplashActivity",
                                "从applaction 到 config 的初始化时间 isSave=${configBean?.users?.size}"
                            )
                        }
                    },
                    { error: Throwable ->
                        error.toastException("getConfig出错")
                    }
                )
        } else {
            getSpf().putBoolean("spf_sll_CA_NAME", false).commit()
        }
    }

    /**
     * Sets the initial state before attaching the listener, so that assignment does not trigger
     * the new listener. The per-switch callback runs before the tag action, and an unlisted tag
     * runs only the callback.
     */
    private fun bindSwitch(
        boolean: Boolean,
        switchView: SwitchCompat?,
        tag: Int,
        onCheckListener: (isChecked: Boolean) -> Unit
    ) {
        switchView?.isChecked = boolean
        switchView?.setOnCheckedChangeListener { _, isChecked ->
            onCheckListener(isChecked)

            when (tag) {
                // Tags 2 and 4 store nothing; they send the user to the system permission flow,
                // and the switch is corrected on the next onResume.
                2 -> {
                    openNotify()
                }
                1 -> {
                    getSpf().putBoolean("spf_wifi_play", isChecked).commit()
                }
                0 -> {
                    getSpf().putBoolean("spf_accept_msg", isChecked).commit()
                }
                4 -> {
                    FloatPermissionManager.getInstance().applyPermission(this@SystemSettingActivity)
                }
                5 -> {
                    getSpf().putBoolean("spf_webview_type", isChecked).commit()
                }
                10 -> {
                    getSpf().putBoolean("spf_setting_qa_open", isChecked).commit()
                }
                50 -> {
                    getSpf().putBoolean("spf_push_own", isChecked).commit()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each listener is removed before rebinding; otherwise setting isChecked would fire the
        // previous listener and reopen the permission screen on every resume.
        val manager = FloatPermissionManager.getInstance().checkPermission(BaseApplication.getInstanceOrCreate())
        //获取悬浮窗权限开启shuj
        binding?.switchSettingFloat?.setOnCheckedChangeListener(null)
        bindSwitch(
            manager,
            binding?.switchSettingFloat,
            4
        ) {}

        //获取手机推送消息的开启权限
        val manager_notify = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Same detach-then-rebind step as for the floating switch, for notifications.
        binding?.switchSettingNotify?.setOnCheckedChangeListener(null)
        bindSwitch(
            manager_notify,
            binding?.switchSettingNotify,
            2
        ) {}
    }

    /***************************问答设置开关 *******************************/
    fun getQaSetting() {
        binding?.settingQaLayout?.viewVisible()
        // The locally stored value is shown immediately, and the server reply below can override
        // it.
        val isQaOpen = getSpf().getBoolean("spf_setting_qa_open", true)
        bindSwitch(isQaOpen, binding?.switchSettingQa, 10) { isChecked ->
            UpLogHelper.instance.upSettingLog("app_setting_qa", "app_我的_问答_接收通知")
            LogUtils.logd("app_setting_qa ${isChecked}")
            updateQaSetting(isChecked)
        }

        // No subscribeOn here, unlike captureConfig.
        with(PresenterUtils) { userHttp.getQaSetting(HashMap()).asyncError<QaSettingBean>(this@SystemSettingActivity) }
            .subscribe(
                { result ->
                    hideLoading()
                    val msgNotify = result.data?.msgNotify.toBooleanNonNull()
                    // setChecked runs the listener from bindSwitch, so a differing server value is
                    // also stored under spf_setting_qa_open, logged and passed to updateQaSetting.
                    // For example, local true with server false ends with false stored and sent.
                    if (msgNotify != isQaOpen) {
                        binding?.switchSettingQa?.setChecked(msgNotify)
                    }
                },
                { error ->
                    hideLoading()
                }
            )
    }

    /**
     * Sends the switch state as a string under msgNotify; hideLoading runs on both success and
     * error.
     */
    fun updateQaSetting(msgNotify: Boolean) {
        showMessage("")
        with(PresenterUtils) { userHttp.setQaSetting(hashMapOf("msgNotify" to msgNotify.toStr())).asyncError<String>(this@SystemSettingActivity) }
            .subscribe(
                { result ->
                    hideLoading()
                },
                { error ->
                    hideLoading()
                }
            )
    }

}
