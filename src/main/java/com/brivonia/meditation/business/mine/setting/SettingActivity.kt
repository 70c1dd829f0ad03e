/*
 * Drives a settings screen. It binds the layout, wires click handlers that are private companion
 * functions taking the activity as ctx, restores switch states from preferences, and renders
 * account rows from the cached user in UserInfoStore. onRetry3 rebuilds those rows and runs on
 * every onResume and onNewIntent and after a WeChat unbind, so cache edits become visible through
 * it. Changing the avatar is a chain of results: a permission request, the Matisse picker with
 * request code 202, a square UCrop crop, Luban compression, and then upload through the presenter.
 * Version checks go through the presenter callback both when the screen opens and on a click.
 */
package com.brivonia.meditation.business.mine.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivitySettingMBinding
import com.brivonia.meditation.util.requireLogin
import com.brivonia.meditation.util.sendWechatAuth
import com.brivonia.meditation.view.pop.WechatUnbindPopup
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.SizeFilter
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.DialogLoginOut
import database.ObjectBoxManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Registers the screen with ARouter under this path so it can be opened through the router as well
 * as by an explicit Intent.
 */
@Route(path = "/meditation/SET")
class SettingActivity : MBaseActivity<SettingPresenter>(), SettingView {

    /**
     * Stays null until bindView runs, and every access uses safe calls, so earlier calls do
     * nothing; the companion handlers read it through ctx, but only this class assigns it.
     */
    var binding: ActivitySettingMBinding? = null
        private set

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySettingMBinding.bind(view)
    }

    override fun createPresenter() = SettingPresenter(this)

    override fun isEnabled() = true

    override fun getLayoutId(): Int = R.layout.activity_setting_m

    override fun initView() {

        // Sends a page-visit event each time initView runs.
        UpLogHelper.upPageIndex("app_mine_setting_show", "设置_访问UV", "settingindex")

        navBar?.setTitle("设置")
        // Starts as plain text. The version callback below replaces it with a styled string when
        // an update is reported.
        binding?.E?.text = "1.5.0"
        binding?.q?.setOnClickListener { onPhoneRowClick(this, it) }
        binding?.A?.setOnClickListener { onLogoutClick(this, it) }
        binding?.y?.setOnClickListener { onAccountClick(this, it) }

        // map sits after observeOn, so formatCacheSize and showCacheSize both run on the main
        // thread, and subscribeOn only moves the emission of this. Errors go to onRequestError,
        // whose body is empty, so the cache label keeps its layout text.
        Observable.just(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { formatCacheSize(this) }
            .subscribe(
                { s -> showCacheSize(this, s) }, // 更新UI
                { e -> onRequestError(e) }
            );

        binding?.j?.setOnClickListener { onPrivacyClick(this, it) }
        binding?.n?.setOnClickListener { onChangeNameClick(this, it) }
        binding?.l?.setOnClickListener { onBindToggleClick(this, it) }
        binding?.h?.setOnClickListener { onAvatarClick(this, it) }
        binding?.i?.setOnClickListener { v ->
            onClearCacheClick(this, v)
        }
        // 恢复所有开关状态
        val pushMsg = spf.getBoolean("spf_accept_msg", true)
        val wifiPlay = spf.getBoolean("spf_wifi_play", false)
        val pushOwn = spf.getBoolean("spf_push_own", true)

        // The lambdas are empty, so only the type code does any work: types 0 and 40 write their
        // preference keys on every toggle.
        binding?.t.bindSwitch(pushMsg, 0) {
        }
        binding?.x.bindSwitch(wifiPlay, 1) {
        }
        binding?.w.bindSwitch(pushOwn, 40) {
        }
        // A tap runs a manual version check that ends in onAppVersionChecked. A long tap calls
        // getUpLoadFile and returns true, which consumes the event so the click does not also
        // fire.
        binding?.k?.setOnClickListener { onUnbindClick(this, it) }
        binding?.k?.setOnLongClickListener { onDebugLongClick(this, it) }

        val nonNullUser = UserInfoStore.getCachedUser()
        // The latest WeChat user is fetched only when the cached user has a non-empty unionid. Its
        // string result goes through updateMaskedPhone into setMaskedPhoneText.
        if (!nonNullUser?.unionid.isNullOrEmpty()) {
            presenter?.getLatestWechatUser { s -> updateMaskedPhone(this, s) }
        }

        // 直接在 initView() 调用自动检查
        presenter?.getAppVersion { versionInfo ->
            // wifi自动更新
            if (NetUtil.isWifi(BaseApplication.getInstance())
                && versionInfo.canUpdate.toBooleanNonNull()
            ) {
                // Download starts silently only when both checks hold. Off Wi-Fi, the label below
                // can still show the update.
                DownHelper.startUpdate(versionInfo, isShowDown = false)
            }
            if (versionInfo.canUpdate.toBooleanNonNull()) {
                // After "1.5.0 " is appended, length is 6, so start = 6. The three-character
                // suffix ends at 9, and only range 6..9 is painted red.
                binding?.E?.text = SpannedString(SpannableStringBuilder().apply {
                    append("1.5.0 ")
                    val span = ForegroundColorSpan(Color.RED)
                    val start = length
                    append("有新版")
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                })

            }

        }
    }

    /**
     * A null bean and a bean whose canUpdate is false both end in the same message; the update
     * popup appears only for a bean that can update.
     */
    fun onAppVersionChecked(bean: APPVersionBean?) {
        if (bean != null && bean.canUpdate.toBooleanNonNull()) {
            AppUpdatePop2(this, bean).show()
        } else {
            showError("当前是最新版本")
        }
    }


    /**
     * When logged out, only A and y are hidden and D gets its text; the other rows keep whatever
     * they last showed.
     */
    override fun onRetry3() {
        if (isLogin()) {
            binding?.A?.viewVisible()
            binding?.y?.viewVisible()
            // 微信和手机号是否已绑定
            val cachedUser = UserInfoStore.getCachedUser()
            val phoneNum: String? = cachedUser?.mobile.getEmpty()
            val unBindPhone = phoneNum.isNullOrEmpty()
            // D.isSelected is the flag onPhoneRowClick reads: it is false when a mobile is cached
            // and true when none is.
            if (!unBindPhone) {
                binding?.C?.text = setMidPhone(phoneNum)
                binding?.D?.setTextColor(colorRes(this, R.color.alpha_70_white))
                binding?.D?.text = "已绑定"
                binding?.D?.viewGone()
                binding?.D?.isSelected = false
            } else {
                binding?.D?.isSelected = true
                binding?.D?.text = "去绑定"
                binding?.C?.text = ""
                binding?.D?.setTextColor(Color.parseColor("#FF198ADD"))
            }
            binding?.B?.text = cachedUser?.nickname
            // The text set just above is overwritten here: a null or empty nickname shows the
            // placeholder, and anything else shows the nickname again.
            if (cachedUser?.nickname.isNullOrEmpty()) {
                binding?.B?.text = "请设置昵称"
            } else {
                binding?.B?.text = cachedUser?.nickname
            }
            val wechatBound = !cachedUser?.unionid.isNullOrEmpty()
            if (wechatBound) {
                binding?.G?.viewGone()
            } else { // 没绑定
                binding?.G?.viewVisible()
                // F is cleared when WeChat is unbound because setMaskedPhoneText writes the masked
                // phone there only in the bound case.
                binding?.F?.text = ""
            }
            binding?.G?.text = if (wechatBound) "已绑定" else "去绑定"
            // onBindToggleClick reads this flag. Selected (unbound) starts WeChat auth, and not
            // selected (bound) opens the unbind popup.
            binding?.G?.isSelected = !wechatBound
            binding?.G?.setTextColor(
                if (wechatBound) colorRes(
                    this,
                    R.color.alpha_70_white
                ) else Color.parseColor("#FF198ADD")
            )

            binding?.c?.loadCircle(cachedUser?.avatar)
        } else {
            binding?.A?.viewGone()
            binding?.y?.viewGone()
            binding?.D?.text = "未登录"
        }
    }

    /**
     * A null or empty input leaves F unchanged. For "13812345678" (11 chars), characters 1..9
     * become 9 stars, giving "1*********8"; "ab" gives "a*" and "x" gives "*".
     */
    private fun setMaskedPhoneText(phone: String?) {
        if (phone.isNullOrEmpty()) return

        val maskedPhone = when (phone.length) {
            1 -> "*"
            2 -> phone.substring(0, 1) + "*"
            else -> {
                val middleStars = "*".repeat(phone.length - 2) // 中间星号
                phone.replaceRange(1, phone.length - 1, middleStars).toString() // 替换中间为 *
            }
        }

        binding?.F?.text = maskedPhone
    }

    // type 决定开关切换后的处理：保存偏好、打开通知设置或申请悬浮窗权限
    private fun SwitchCompat?.bindSwitch(
        enabled: Boolean,
        type: Int,
        onCheckListener: () -> Unit
    ) {
        // The state is applied before the listener is attached, so restoring a saved value does
        // not save it again or open system screens.
        this?.isChecked = enabled
        this?.setOnCheckedChangeListener { _, isChecked ->
            onCheckListener()
            // Types 0, 1 and 40 persist the new state with a synchronous commit. Type 2 opens
            // notification settings and type 4 requests the float permission without saving
            // anything. Any other code only runs onCheckListener.
            when (type) {
                0 -> spf.putBoolean("spf_accept_msg", isChecked).commit()
                1 -> spf.putBoolean("spf_wifi_play", isChecked).commit()
                2 -> openNotify(this@SettingActivity)
                4 -> FloatPermissionManager.getInstance().request(this@SettingActivity)
                40 -> spf.putBoolean("spf_push_own", isChecked).commit()
            }
        }
    }

    /**
     * The uploaded avatar becomes the cached user's avatar and is shown at once.
     */
    override fun updateAvatar(url: String) {
        val user = UserInfoStore.getCachedUser()
        user?.avatar = url
        UserInfoStore.saveUserInfo(user)
        // Loads the returned URL directly, so the image does not depend on whether saving the
        // cached user succeeded.
        binding?.c?.loadCircle(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The public Pictures directory is created on every result because it serves both as the
        // crop destination and as Luban's output directory.
        val targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        // 202 matches the forResult code set in onAvatarClick.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            val hasPath = Matisse.obtainResult(data)
            if (!hasPath.isNullOrEmpty()) {
                // 获取选择的图片路径列表
                val imagePath = Matisse.obtainResult(data)
                // Only the first Uri is used, which matches maxSelectable(1) in the picker.
                val sourceUri = imagePath.first()

                // The millisecond timestamp gives each crop output a new file name.
                val destinationFileName = "${System.currentTimeMillis()}.jpg"
                val destinationFile = File(targetDir, destinationFileName)

                destinationFile.absolutePath

                // A 1:1 aspect ratio fixes the crop to a square. The result returns here with
                // UCrop.REQUEST_CROP.
                UCrop.of(sourceUri, Uri.fromFile(destinationFile))
                    .withAspectRatio(1f, 1f)  // 设置裁剪框的宽高比
                    .start(this)
            }
        }
        // Luban's ignoreBy(100) leaves images under 100 KB uncompressed. The file it reports in
        // onSuccess is what goes to the upload.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                val resultUri = UCrop.getOutput(data)
                Luban.with(this)
                    .load(resultUri?.path)
                    .ignoreBy(100)
                    .setTargetDir(targetDir.absolutePath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            showMessage("")
                        }

                        override fun onSuccess(file: File) {
                            // The presenter receives the compressed file, not the cropped one.
                            presenter?.upLoad(file)
                        }

                        override fun onError(e: Throwable) {
                            e.toastException()
                        }
                    }).launch()
            }

        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            // This branch is checked for any request code, so an error result from another launch
            // with data is also shown as a toast.
            UCrop.getError(data)?.toastException()
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // Logout broadcast from anywhere closes this screen.
            MessageEvent.MSG_LOGINOUT -> {
                finish()
            }

            3 -> {
                if (event.msg is WechatResp) {
                    val resp = event.msg as WechatResp
                    val code: String = resp.code.getEmpty()
                    val wxState: Int = resp.state.toIntOrZero()
                    // Only responses whose state is 3 are handled, which matches the 3 that
                    // onBindToggleClick passes to sendWechatAuth. The code is then sent to
                    // bindWechat, and its string result is masked into F.
                    if (wxState == 3) {
                        presenter.bindWechat(code) { s -> updateMaskedPhone(this, s) }

                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for this instance re-renders the account rows from the cache.
        onRetry3()
    }

    override fun onResume() {
        super.onResume()
        // Re-renders on every return, so edits made on the change-phone or change-name screens
        // show up without a reload.
        onRetry3()
        // 返回本页时检查开关
        val floatPermission =
            FloatPermissionManager.getInstance().hasPermission(BaseApplication.getInstance())
        // The old listener is removed first. Otherwise setting isChecked inside bindSwitch would
        // fire it and request the permission again; the switch then mirrors the real permission,
        // not a preference.
        binding?.u?.setOnCheckedChangeListener(null)
        binding?.u.bindSwitch(floatPermission, 4) {

        }
        val hasPermission = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Reports whether notifications are enabled as an int on each resume.
        UpLogHelper.upIndex(
            "pageindex_isopen_push",
            "是否开启推送权限",
            UpPropertyBean().apply {
                this.isopend = hasPermission.toInt()
            }
        )
        // Same reset as above for the notification switch. Its listener opens notification
        // settings on toggle and does not save the state.
        binding?.v?.setOnCheckedChangeListener(null)
        binding?.v.bindSwitch(hasPermission, 2) {
        }
    }

    companion object {


        private fun onPhoneRowClick(ctx: SettingActivity, aView: View) {
            if (ctx.requireLogin()) {
                // D.isSelected true means no phone was cached at render time. The cache is checked
                // again, and if a mobile has appeared since, the click does nothing; otherwise it
                // opens step 3, and a bound phone opens step 1.
                if (ctx.binding?.D?.isSelected.toBooleanNonNull()) {
                    val nonNullUser = UserInfoStore.getCachedUser()
                    val phoneNum: String? = nonNullUser?.mobile.getEmpty()
                    if (phoneNum.isNullOrEmpty().not()) return
                    ctx.startActivity(Intent(ctx, ChangePhoneStep3::class.java))
                } else ctx.startActivity(Intent(ctx, ChangePhoneStep1::class.java))
            }
        }

        private fun onAccountClick(ctx: SettingActivity, aView: View) {
            ARouterUtil.aliPromotionNew(ctx)
        }

        /**
         * Only after the presenter's logout step succeeds does its callback clear the session and
         * close the screen; dismissing the dialog does nothing.
         */
        private fun onLogoutClick(ctx: SettingActivity, aView: View) {
            DialogLoginOut().apply {
                logoutLisenter = {
                    ctx.presenter?.loginOutNext {
                        clearSession()
                        ctx.finish()
                    }
                }
            }.show(ctx.supportFragmentManager)
        }

        private fun onClearCacheClick(ctx: SettingActivity, aView: View) {

            // The label changes before any work is done, and the deletion runs on a background
            // thread, so the UI does not wait for it.
            ctx.showError("已清空")
            ctx.binding?.z?.text = "已清空"
            ImageLoadUtil.clean(ctx);
            newThread {
                // 1. 获取所有记录
                val allRecords = ObjectBoxManager.periodMeditionBox?.all

                // 2. 遍历处理
                allRecords?.forEach {
                    // Files are deleted before the records are removed because the paths exist
                    // only in those records; a null or empty path, or a missing file, is skipped.
                    val filePath = it?.filePath

                    // 3. 检查路径是否存在且文件存在
                    if (!filePath.isNullOrEmpty()) {
                        val file = File(filePath)
                        if (file.exists()) {
                            file.delete() // 删除文件
                        }
                    }
                }
                // Both boxes are emptied even though only the first one's records are scanned for
                // files.
                ObjectBoxManager.periodMeditionBox?.removeAll()
                ObjectBoxManager.periodChildMeditionBox?.removeAll()
            }
        }

        private fun formatCacheSize(ctx: SettingActivity): String {
            val routerConfig = ARouterUtil.getRouterConfig()
            val cacheTime = routerConfig?.getCacheTime()
            // A missing router config or cache time becomes 0 through toLongOrZero before it is
            // formatted.
            return ImageLoadUtil.getFormatSize(cacheTime.toLongOrZero())

        }

        private fun onChangeNameClick(ctx: SettingActivity, view: View) {

            if (ctx.requireLogin()) {
                ctx.startActivity(Intent(ctx, ChangeNameActivity::class.java))
            }
        }

        private fun onBindToggleClick(ctx: SettingActivity, view: View) {
            if (ctx.requireLogin()) {
                // Every branch here follows the G.isSelected flag that onRetry3 sets.
                if (ctx.binding?.G?.isSelected.toBooleanNonNull()) {
                    sendWechatAuth(ctx, 3)
                } else {
                    WechatUnbindPopup(ctx) {
                        ctx.presenter?.unbindWechat {
                            val nonNullUser = UserInfoStore.getCachedUser()
                            // After the server unbind succeeds, the unionid is cleared locally and
                            // saved. onRetry3 then shows the bind prompt again from the updated
                            // cache.
                            nonNullUser?.unionid = ""
                            UserInfoStore.saveUserInfo(nonNullUser)
                            ctx.onRetry3()
                        }
                    }.showBottom()
                }
            }
        }

        private fun onAvatarClick(ctx: SettingActivity, view: View) {

            if (ctx.requireLogin()) {
                // The explanation tip comes before the system permission request. If the request
                // is denied, nothing happens; only errors are toasted.
                ctx.showTipPermission(
                    2,
                    "为方便您更新头像，建议您同意并开启\n" + "读写储存权限--读取相册图片"
                ) {
                    RxPermissions(ctx).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe({ granted: Boolean ->
                        if (granted) {
                            Matisse
                                .from(ctx)
                                .choose(MimeType.ofImage())
                                .addFilter(SizeFilter())
                                .captureStrategy(CaptureStrategy(true, "com.brivonia.meditation.fileprovider"))
                                .theme(com.zhihu.matisse.R.style.Matisse_Dracula) //暗黑背景配色进入
                                .countable(false)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .showPreview(true)
                                .forResult(202)
                        }
                    }) { error: Throwable -> error.toastException() }

                }
            }
        }

        private fun showCacheSize(ctx: SettingActivity, s: String) {
            ctx.binding?.z?.text = s
        }

        /**
         * Receives errors from the cache-size stream in initView; its body is empty.
         */
        private fun onRequestError(e: Throwable) {

        }

        /**
         * The privacy page path is appended to the H5 base URL and opened in the in-app web view.
         */
        private fun onPrivacyClick(ctx: SettingActivity, view: View) {
            (ApiH5.getBaseUrl() + "meditation/index.html?#/privacyPolicy").jumpUrlWeb(ctx)
        }

        private fun onUnbindClick(ctx: SettingActivity, view: View) {
            ctx.presenter?.getAppVersion { ctx.onAppVersionChecked(it) }
        }

        /**
         * Returning true marks the long press as handled.
         */
        private fun onDebugLongClick(ctx: SettingActivity, view: View): Boolean {
            ctx.presenter.getUpLoadFile()
            return true
        }

        /**
         * Static bridge that lets the companion callbacks reach the private instance method.
         */
        private fun updateMaskedPhone(ctx: SettingActivity, mobile: String?) {
            ctx.setMaskedPhoneText(mobile)
        }


    }
}
