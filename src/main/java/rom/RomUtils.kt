/*
 * Identifies the phone vendor or its ROM from Build fields and system properties, and opens this
 * app's system settings page. Build checks compare the lowercased BRAND or MANUFACTURER. Property
 * checks call getSystemProperty, which starts a getprop process, so each read of isMiui, isFlyme
 * or emuiVersion runs a shell command. Nothing is cached, and every getter is evaluated again on
 * each access. Some flags combine others: isHuawei also accepts isHuaweiBrand, isOppo accepts
 * isOppoBrand, isMiui falls back to isXiaomi, and isFlyme falls back to isMeizu.
 */
package rom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import device.DeviceChecker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RomUtils {

    val isHuawei: Boolean
        get() = (with(Build.MANUFACTURER.lowercase()) { this.contains("huawei") || this.contains("honor") }
                || isHuaweiBrand)

    val isHuaweiBrand: Boolean
        get() = (Build.BRAND?.lowercase() == "huawei") || (Build.BRAND?.lowercase() == "honor")

    val isXiaomi: Boolean
        get() = Build.BRAND?.lowercase() == "xiaomi" || DeviceChecker.isXiaomi()

    val isOppo: Boolean
        get() = Build.MANUFACTURER.lowercase().contains("oppo") || isOppoBrand

    val isOppoBrand: Boolean
        get() = Build.BRAND?.lowercase() == "oppo"

    val isVivo: Boolean
        get() = Build.BRAND?.lowercase() == "vivo"

    val isMeizu: Boolean
        get() = Build.BRAND?.lowercase() == "meizu"

    val isSamsung: Boolean
        get() = Build.BRAND?.lowercase() == "samsung"

    val isSmartisan: Boolean
        get() = Build.BRAND?.lowercase() == "smartisan"

    val isLetv: Boolean
        get() = Build.BRAND?.lowercase() == "letv"

    val isMiui: Boolean
        get() = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name")) || isXiaomi

    /**
     * 获取 EMUI 版本号
     */
    val emuiVersion: Double
        get() {
            try {
                // If the property is null, `!!` throws, and the catch turns that into the 4.0
                // default.
                val emuiVersion = getSystemProperty("ro.build.version.emui")!!
                val version = emuiVersion.substring(emuiVersion.indexOf("_") + 1)
                return version.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return 4.0
        }

    /**
     * 检测 360
     */
    val isQiku: Boolean
    get() = Build.MANUFACTURER.lowercase().contains("qiku") || Build.MANUFACTURER.contains("360")

    val isFlyme: Boolean
        get() {
            val version = getSystemProperty("ro.build.display.id")

            return if (TextUtils.isEmpty(version))
                isMeizu
            else
                version!!.contains("flyme") || version.lowercase().contains("flyme") || isMeizu
        }

    fun getSystemProperty(propName: String): String? {
        var line: String
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            // Only the first line of the command's output is returned. An IOException from exec or
            // from reading returns null.
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            Log.e("RomUtils", "Unable to read sysprop $propName", ex)
            return null
        } finally {
            try {
                // The finally block closes the reader on the failure path too. On success the
                // reader has already been closed once.
                input?.close()
            } catch (e: IOException) {
                Log.e("RomUtils", "Exception while closing InputStream", e)
            }

        }
        return line
    }


    /**
     * 跳转到应用详情设置页
     */
    fun openAppSettings(context: Context) {
        // Opens the system app-details screen for this package. FLAG_ACTIVITY_NEW_TASK lets a
        // context that is not an Activity start it.
        Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", context.packageName, null)
        }.run {
            context.startActivity(this)
        }
    }

}
