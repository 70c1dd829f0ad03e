/*
 * Groups device and app helpers in one object with no fields: clipboard access, package and
 * signing info, device properties read from Build or from shell commands, launchers for battery
 * and autostart settings screens, and parsing of launch intents into AliPushBean. Most helpers
 * reach system services through BaseApplication.getInstance() instead of a passed context, so the
 * application instance must exist before they are called. Every go*Setting method ends in
 * showActivity and chains its fallbacks through the onFailure callback.
 * requestIgnoreBatteryOptimizationsByPhone picks one of them from the RomUtils flags, and getPush
 * tries three intent parsers in a fixed order.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat

import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.widget.dialog.ToastDialog

import rom.RomUtils

import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object SystemUtil {
    /**
     * Opens the system app-details screen for this package, and falls back to the general settings
     * screen if starting it throws. Both intents carry FLAG_ACTIVITY_NEW_TASK because the context
     * may be the application rather than an activity. The fallback start is not inside a try, so
     * an exception there reaches the caller.
     */
    private fun openDetailOnly(
        context: Context
    ) {
        try {
            val mIntent = Intent()
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            mIntent.putExtra("packageName", context.packageName);
            mIntent.addCategory(Intent.CATEGORY_DEFAULT)
            mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            mIntent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(mIntent)
        } catch (e: Exception) {
            val mIntent = Intent()
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            mIntent.putExtra("packageName", context.packageName);
            mIntent.action = Settings.ACTION_SETTINGS
            context.startActivity(mIntent)
        }
    }

    /**
     * Opens the dialer with the number filled in instead of placing the call. It proceeds only
     * when the SIM state is ready, and otherwise shows a toast asking for a SIM card. An exception
     * from startActivity, such as having no dialer app, is reported through toastException.
     */
    fun callPhone(context: Context, phone: String) {
        if (isTelephonyEnabled()) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + phone)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.toastException("拨打电话出错")
            }
        } else {
            ToastDialog.show("请插入电话卡")
        }
    }

    fun clearClip() {
        // 清除剪切板内容
        try {
            // The null and type checks guarantee that the cast below cannot fail. Clearing works
            // by replacing the primary clip with an empty plain-text clip.
            if (BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) == null) {
                return
            }
            if (BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) !is ClipboardManager) {
                return
            }
            val clipboard =
                BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("", "")
            clipboard.setPrimaryClip(mClipData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 复制文本
     */
    fun copy(text: String) {
        val clipboard =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stores the text as a plain-text clip labelled "Label", then confirms with a toast only
        // after the clip has been set.
        val mClipData = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(mClipData)
        ToastDialog.show("复制成功")
    }

    /**
     * Flags 0 requests no optional fields such as signatures. If the package is not found, the
     * stack trace is printed and null is returned.
     */
    fun getAppVersionInfo(context: Context): PackageInfo? {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo
    }

    fun getChannelName(key: String = "UMENG_CHANNEL"): String {
        // The channel comes from ChannelReaderUtil reading the application instance from
        // BaseApplication.
        val channelInfo =
            ChannelReaderUtil.getChannel(BaseApplication.getInstance())
        return channelInfo
    }

    fun getCopy(): String {
        val clipboard =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads only the first item of the primary clip. It returns "" when there is no clip, when
        // the clip has no items, or when the first item has no text, as with a URI-only item.
        val primaryClip = clipboard.primaryClip
        if (primaryClip != null) {
            if (primaryClip.itemCount > 0) {
                val addedText = primaryClip.getItemAt(0).text?.toString() ?: ""
                return addedText
            }
        }
        return ""
    }

    fun getDevice(): String = Build.DEVICE

    /**
     * Runs stat on /cache and keeps every output line that contains "Access:" but not "Uid:". It
     * then concatenates all the digits found on those lines. Any exception is only logged and
     * leaves the result as "".
     */
    fun getFactoryTime(): String {
        // 出厂时间
        var result = ""
        val output = StringBuilder()
        try {
            val p = ProcessBuilder("/system/bin/stat", "/cache").start()
            val `in`: InputStream = p.inputStream
            val re = ByteArray(24)
            var len = `in`.read(re)
            // Reads the process output in 24-byte chunks until end of stream and appends each
            // chunk as a string.
            while (len != -1) {
                output.append(String(re, 0, len))
                len = `in`.read(re)
            }
            `in`.close()
            val output1 = output.toString()
            val rowResult = output1.split("\n").toTypedArray()
            val nameStr = StringBuilder()
            for (data in rowResult) {
                // Digits from every matching line are appended to the same builder, so more than
                // one matching line gives one long digit string.
                if (data.contains("Access:") && !data.contains("Uid:")) {
                    val dataChar = data.toCharArray()
                    for (temp in dataChar) {
                        if (Character.isDigit(temp)) nameStr.append(temp)
                    }
                }
            }
            // A digit string equal to this fixed value is discarded, and the method then returns
            // "".
            if (nameStr.toString() != "19700101080000000000000") {
                result = nameStr.toString()
                // Removes runs of nine zeros, scanning from the left. For the line "Access:
                // 2021-05-03 10:20:31.000000000 +0800" the digits are 202105031020310000000000800.
                // The first nine of its ten zeros are removed, which gives 202105031020310800.
                result = result.replace("000000000", "")
            }
        } catch (e: Exception) {
            Log.e("getUniquePsuedoID", "getFactoryTime Exception happen to get factory time ")
        }
        Log.e("getUniquePsuedoID", "getFactoryTime time $result")
        return result

    }

    fun getFirstBoot(): String? {
        var result: String? = ""
        // Reads all of getprop's output and trims the trailing newline. If the process cannot be
        // started, the initial "" is returned.
        try {
            // getprop prints an empty value when the key is absent, so callers must handle ""
            // as well as null.
            result = (
                    ProcessBuilder("getprop", "ro.runtime.firstboot").start()
                        .inputStream.bufferedReader().use { it.readText() }.trim()
                    )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getPush(intent: Intent?): AliPushBean? {
        // The first non-null result wins. A push payload parsed by AliChannelUtils takes
        // precedence over an "open" deep link, and handleIntent is tried last.
        var push = AliChannelUtils.parsePushIntent(intent)
        if (push == null) {
            push = h5Shema(intent)
            if (push == null) {
                push = handleIntent(intent)
            }
        }
        return push
    }

    /**
     * Builds the SHA-1 fingerprint of the first signing certificate as uppercase hex, two digits
     * per byte, separated by colons. For bytes 0x0A and 0xFF the result is "0A:FF". It returns
     * null when the package or the algorithm is not found.
     */
    fun getSHA1(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                // Masking with 0xFF turns a negative byte into 0..255, so byte -1 gives "FF"
                // rather than "FFFFFFFF".
                var appendString = Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(
                    Locale.US
                )
                // toHexString drops the leading zero, so 0x0A gives "A", which is padded here to
                // "0A".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            // Drops the trailing colon left by the loop.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    fun getSystemLanguage(): String {
        return Locale.getDefault().language
    }

    fun getSystemLanguageList(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    fun getSystemModel(): String = Build.MODEL

    /**
     * 获取系统版本，如Android 4.4、Android 5.0 ...
     */
    fun getSystemVersion(): String = "Android ${Build.VERSION.RELEASE}"


    /**
     * Tries two explicit startup-management activities in turn, then falls back to this app's
     * details screen. Each step runs only when the previous showActivity call fails.
     */
    fun goHuaweiSetting() {
        showActivity(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
        ) {
            showActivity(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            ) {
                openDetailOnly(BaseApplication.getInstance())
            }
        }
    }

    private fun goLetvSetting() {
        showActivity(
            "com.letv.android.letvsafe",
            "com.letv.android.letvsafe.AutobootManageActivity"
        )
    }

    private fun goMeizuSetting() {
        showActivity("com.meizu.safe")
    }

    fun goOPPOSetting() {
        // Tries the launch intents of three packages in order and stops at the first that starts.
        // If all three fail, nothing is shown.
        showActivity("com.coloros.phonemanager") {
            showActivity("com.oppo.safe") {
                showActivity("com.coloros.safecenter")
            }
        }
    }

    private fun goSamsungSetting() {
        // Tries the first package's launch intent, then the second one's.
        showActivity("com.samsung.android.sm_cn") {
            showActivity("com.samsung.android.sm")
        }
    }

    private fun goSmartisanSetting() {
        showActivity("com.smartisanos.security")
    }

    fun goVIVOSetting() {
        showActivity("com.iqoo.secure")
    }

    fun goXiaomiSetting() {
        // Starts a single explicit component with no onFailure, so a failure is silently ignored.
        showActivity(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
    }

    fun h5Shema(intent: Intent?): AliPushBean? {
        try {
            val uri = intent?.data
            if (uri != null && "open" == uri.getHost()) {
                val extra = uri.getQueryParameter("extra");
                if (!extra.isNullOrEmpty()) {
                    val aliPushBean = AliPushBean()
                    aliPushBean.sourceString = "从推送"
                    val msgBean = MsgInfoBean()
                    msgBean.msgClassify = "2"
                    msgBean.msgType = "1"
                    val keyConextBean = MsgInfoExtraBean()
                    keyConextBean.eventkey = "appscheme_click"
                    keyConextBean.eventname = "deeplink跳转"
                    keyConextBean.soure = 982
                    msgBean.extra = extra
                    aliPushBean.wwyy = msgBean.toJson()
                    return aliPushBean
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun is64bit(): Boolean {
        // True when at least one 64-bit ABI is listed.
        return !(Build.SUPPORTED_64_BIT_ABIS == null || Build.SUPPORTED_64_BIT_ABIS.isEmpty())
    }

    /**
     * Uses getPackageInfo as the presence test. NameNotFoundException is printed and reported as
     * false.
     */
    fun isAppInstall(packageName: String): Boolean {
        val packageManager = BaseApplication.getInstance().packageManager
        try {
            packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(): Boolean {
        // Returns false when the power service is unavailable, and needs API 23 because of the
        // PowerManager call.
        val powerManager =
            BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager?.isIgnoringBatteryOptimizations(BaseApplication.getInstance().packageName)
            ?: false
    }

    fun isSpeakerphoneOn(): Boolean {
        val audioManager =
            BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The audio mode is set to MODE_NORMAL before reading, so each call also changes the audio
        // mode.
        audioManager.mode = AudioManager.MODE_NORMAL
        return audioManager.isSpeakerphoneOn
    }

    fun isTelephonyEnabled(): Boolean {
        val telephonyManager =
            BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val type = telephonyManager.phoneType
        // The result depends only on the SIM state. An absent, locked or not-ready SIM gives
        // false.
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    fun Activity.killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityCompat.finishAffinity(this)
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mList =
            mActivityManager.runningAppProcesses
        for (runningAppProcessInfo in mList) {
            // Skips its own pid, so the loop finishes before this process is killed.
            if (runningAppProcessInfo.pid != Process.myPid())
                Process.killProcess(runningAppProcessInfo.pid)
        }
        Process.killProcess(Process.myPid());
        System.exit(0);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system dialog asking to exempt this package from battery optimization.
            // NEW_TASK is required because the application context starts it, and failures such as
            // no activity handling the action are only logged.
            @SuppressLint("BatteryLife") val intent =
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + BaseApplication.getInstance().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.getInstance().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestIgnoreBatteryOptimizationsByPhone() {
        // The first matching RomUtils flag in this order is chosen, so order matters if more than
        // one flag is true. When none match, a toast asks the user to report the model through
        // feedback.
        when {
            RomUtils.isHuawei -> goHuaweiSetting()
            RomUtils.isOppo -> goOPPOSetting()
            RomUtils.isVivo -> goVIVOSetting()
            RomUtils.isFlyme -> goMeizuSetting()
            RomUtils.isMiui -> goXiaomiSetting()
            RomUtils.isSamsung -> goSamsungSetting()
            RomUtils.isLetv -> goLetvSetting()
            RomUtils.isSmartisan -> goSmartisanSetting()
            else -> {
                ToastDialog.show("目前该机型暂未适配，请在“意见反馈”里提供手机型号")
            }
        }
    }

    /**
     * 打开指定包名的界面
     */
    fun showActivity(packageName: String, activityDir: String? = null, onFailure: (() -> Unit)? = null) {
        try {
            val intent: Intent?
            if (activityDir.isNullOrEmpty()) {
                intent =
                    BaseApplication.getInstance().packageManager.getLaunchIntentForPackage(packageName)
            } else {
                intent = Intent()
                intent.component = ComponentName(packageName, activityDir);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // When no launch intent exists, such as a package that is not installed, onFailure is
            // called. onFailure also runs when starting the activity throws.
            if (intent != null) {
                BaseApplication.getInstance().startActivity(intent)
            } else {
                onFailure?.invoke()
            }
        } catch (e: Exception) {
            onFailure?.invoke()
        }
    }

}
