/*
 * Reads device advertising identifiers through DemoHelper on API 29 and above for the listed ROMs,
 * keeps the results in shared preferences and reports them through UpLogHelper. getDeviceIds
 * builds a DemoHelper with an anonymous updater. When IDs arrive, onIdsValid passes the supplier
 * to OnSupport and then calls the callback with true. onCode stores the status code and turns it
 * into a message for upload. OnSupport compares the joined IDs with the stored "spf_safe_oaid"
 * value, so an event is uploaded only when that value changes, and it stores "1" as a marker when
 * IDs are unsupported.
 */
package com.melrenia.des.utils

import android.content.Context
import android.os.Build
import com.bun.miitmdid.interfaces.IdSupplier
import com.melrenia.des.common.http.reportActivation
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.oaid.DemoHelper
import rom.RomUtils

object SafeHelper {
    fun getDeviceIds(cxt: Context, oaidPem: String, callback: (Boolean) -> Unit) {
        val support = RomUtils.isHuawei || RomUtils.isVivo || RomUtils.isOppo ||
                RomUtils.isMiui || RomUtils.isSamsung || RomUtils.isMiui
        val sdkInt = Build.VERSION.SDK_INT
        LogUtils.logd("DemoHelper certs   $sdkInt platform $support  ")
        LogUtils.logd("DemoHelper certs    $oaidPem  ")
        // On older SDKs or other ROMs nothing runs, and the callback is never invoked.
        val versionSdkDeal = sdkInt >= 29
        if (versionSdkDeal && support) {
            val demo = DemoHelper(object : DemoHelper.AppIdsUpdater {
                override fun onIdsValid(supple: IdSupplier?) {
                    OnSupport(supple)
                    callback(true)
                }

                override fun onCode(value: Int) {
                    // The previous code is read before it is overwritten, so the final log can
                    // show the previous and new codes side by side.
                    val last = getSpf().getInt("spf_safe_oaid_supply", 0)
                    getSpf().putInt("spf_safe_oaid_supply", value).commit()
                    val msg = when (value) {
                        1008612 -> {
                            LogUtils.logd("DemoHelper certs  device not supported")
                            "不支持的设备"
                        }

                        1008611 -> {
                            LogUtils.logd("DemoHelper certs  manufacturer not supported")
                            "不支持的设备厂商"
                        }

                        1008613 -> {
                            LogUtils.logd("DemoHelper certs  failed to load config file")
                            "加载配置文件出错"
                        }

                        1008614 -> {
                            LogUtils.logd("DemoHelper certs  result delay (async)")
                            ""
                        }

                        1008615 -> {
                            LogUtils.logd("DemoHelper certs  sdk call error")
                            "SSDK内部不会回调onSupport"
                        }

                        1008616 -> {
                            LogUtils.logd("DemoHelper certs  cert not init or check not pass")
                            // Of all the status codes, only this one reports failure to the
                            // caller; the others leave the callback uncalled.
                            callback(false)
                            "证书无效"
                        }

                        1008610 -> {
                            LogUtils.logd("DemoHelper certs  result ok (sync)")
                            ""
                        }

                        55555 -> {
                            "不支持cpu架构arm-v8a"
                        }

                        else -> {
                            LogUtils.logd("DemoHelper certs  getDeviceIds: unknown code: $value")
                            ""
                        }
                    }
                    // The sync-ok, async-delay and unknown codes map to an empty message, so
                    // nothing is uploaded for them.
                    if (msg.isNotEmpty()) {
                        UpLogHelper.upLog(msg, "50001")
                    }
                    LogUtils.logd("DemoHelper certs   return value: $value==${last} $msg ")
                }

            }, "msaoaidsec")
            demo.getDeviceIds(cxt, oaidPem)
        }
    }

    fun OnSupport(supple: IdSupplier?) {
        // Holds either the last uploaded ID concatenation or the marker "1".
        val history = getSpf().getStringOrNull("spf_safe_oaid")
        LogUtils.logd("DemoHelper certs   OnSupport isSupport: ${supple?.isSupported}   oaid=${supple?.getOAID()}")
        var needSave = false
        if (supple?.isSupported.toBooleanNonNull()) {
            val oaid = supple?.oaid.getEmpty()
            val vaid = supple?.vaid.getEmpty()
            val aaid = supple?.aaid.getEmpty()
            // For example, oaid "ab", vaid "" and aaid "c" give "abc", which is compared with
            // history below.
            val curSaveVaule = oaid + vaid + aaid
            // True only when the unsupported marker "1" was stored earlier; needSave then rewrites
            // the same marker.
            val savedVaule = history == "1"
            if (!oaid.isNullOrEmpty()) {
                //全为0处理
                val replace = oaid.replace("0", "")
                    .replace("-", "")
                    .trim()
                // For example, "00000000-0000-0000-0000-000000000000" strips down to "", so an
                // all-zero OAID skips both storing and reporting.
                if (replace.isNotEmpty()) {//非全0
                    getSpf().putString("spf_safe_oaid_Only", oaid).commit()
                    // Activation is reported on every call with a non-zero OAID, whether or not it
                    // changed.
                    reportActivation("1")
                }
                if (replace.isNotEmpty() && history != curSaveVaule) {//非全0 且 与上次不同
                    UpLogHelper
                        .upEvent(
                            "app_oaid",
                            "APP_oaid",//事件名称
                            "launch",//操作类型
                            UpPropertyBean().apply {
                                oaid?.run { if (oaid.isNotEmpty()) this@apply.oaid = oaid }
                                vaid?.run { if (vaid.isNotEmpty()) this@apply.vaid = vaid }
                                aaid?.run { if (aaid.isNotEmpty()) this@apply.aaid = aaid }
                            },
                            { isSuccess ->
                                //回调成功，往下走,记录文件
                                if (isSuccess) {
                                    // The new value is stored only after a successful upload, so a
                                    // failed upload is retried on the next call.
                                    getSpf().putString("spf_safe_oaid", curSaveVaule).commit()
                                }
                            })
                } else {
                    // An unchanged or all-zero OAID writes nothing, unless the marker was already
                    // present.
                    needSave = savedVaule
                }
            } else {
                needSave = savedVaule
            }
        } else {
            UpLogHelper.upLog("不支持设备", "50001")
            // Marks the device as unsupported, so later supported calls still see a history that
            // differs from the real IDs.
            needSave = true
        }
        if (needSave) {
            getSpf().putString("spf_safe_oaid", "1").commit()
        }
    }
}
