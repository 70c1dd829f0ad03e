/*
 * Wraps Android runtime permission checks and requests for the app: status checks run against the
 * application instance through PermissionChecker or ContextCompat, and requests go through
 * RxPermissions on a FragmentActivity. showTipPermission shows an explanatory popup before a
 * request and remembers in spf which scenes were already explained. getWritePermiss starts its
 * storage request only after that popup is dismissed. setAppPermission serves JSON permission
 * queries from an H5 page: it reports a status code per item back through callJs and requests what
 * can be requested. When a permission can no longer be prompted, it stores the updated reply in
 * pendingUrl and calls hostActivity.openDetail.
 */
package com.melrenia.des.utils

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import app.resources.StringResourceIds
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPermissionBean
import com.melrenia.des.widget.dialog.AppPermissionPop
import com.melrenia.des.widget.dialog.ToastDialog

/**
 * Returns true when the system would not show a rationale for camera or for microphone;
 * shouldShowRequestPermissionRationale is false both before the first request and after a
 * permanent denial, so a true result alone does not tell these apart.
 */
fun audioPermissDenied(activity: Activity): Boolean {
    return (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
            || !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO))
}

/**
 * Same grant test as hasPermission but through ContextCompat; it checks against the application
 * instance, so no activity is needed.
 */
fun checkPermissions(string: String): Boolean {
    return ContextCompat.checkSelfPermission(
        BaseApplication.getInstance(),
        string
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * On Android P and later this requests FOREGROUND_SERVICE through RxPermissions; below P the
 * callback gets true at once. The success path reports true whenever the activity is not
 * destroyed, whatever the granted flag says. Stream errors report false, while an exception thrown
 * during setup is toasted and reports true.
 */
fun FragmentActivity.getFOREGROUND_SERVICE(callBack: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            // When the fragment manager is already destroyed, nothing is requested and the
            // callback is never invoked.
            if (supportFragmentManager != null && !supportFragmentManager.isDestroyed) {
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.FOREGROUND_SERVICE)
                    .subscribe({ permisss ->
                        if (!isDestroyed)
                            callBack(true)
                    }, { throwable ->
                        callBack(false)
                        throwable.toastException("getWritePermiss")
                    })
            }
        } catch (e: Exception) {
            e.toastException("getWritePermiss")
            callBack(true)
        }
    } else {
        callBack(true)
    }
}

/**
 * Calls back true at once when both storage permissions are held. Otherwise scene 1 of
 * showTipPermission explains the need first, and the request starts only when that popup closes.
 * RxPermissions.request with two names emits a single boolean, true only when both are granted.
 */
fun FragmentActivity.getWritePermiss(isToast: Boolean = true, secentText: String, callBack: (Boolean) -> Unit) {
    if (hasReadWritePermiss())
        callBack(true)
    else {
        showTipPermission(
            1,
            secentText,
            onDismiss = {
                val rxPermissions = RxPermissions(this@getWritePermiss)
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ permisss ->
                    callBack(permisss)
                    // The toast appears only on a denial with isToast set, after the callback has
                    // already run.
                    if (!permisss && isToast) {
                        ToastDialog.show("请您给相应读写权限方可进行下一步")
                    }
                }, { throwable ->
                    callBack(false)
                    throwable.toastException("getWritePermiss")
                })
            })
    }
}

/**
 * Storage counterpart of audioPermissDenied, with the same ambiguity between never asked and
 * permanently denied.
 */
fun readWritePermissDenied(activity: Activity): Boolean {
    return (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            || !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
}

fun hasAudioPermiss() = hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)

/**
 * From Android 12 (S), a call also needs BLUETOOTH_CONNECT and READ_PHONE_STATE on top of camera
 * and microphone; older versions need only those two.
 */
fun hasCallPermiss(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        hasAudioPermiss() && hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                && hasPermission(Manifest.permission.READ_PHONE_STATE)
    } else {
        hasAudioPermiss()
    }
}

/**
 * Before Android 12, exact alarms need no special grant, so lower versions report true. From S on,
 * the answer comes from AlarmManager.canScheduleExactAlarms, passed through toBooleanNonNull
 * because the service lookup is a nullable cast.
 */
fun hasExactAlarmsPermission(): Boolean {
    val alarmManager =
        BaseApplication.getInstance().getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        alarmManager?.canScheduleExactAlarms().toBooleanNonNull()
    } else {
        true
    }
}

fun hasLocationPermiss() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

fun hasReadWritePermiss() = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Every has* helper ends here; the check uses the application instance, so it can be called
 * without an activity.
 */
fun hasPermission(permission: String): Boolean {
    return PermissionChecker.checkSelfPermission(
        BaseApplication.getInstance(),
        permission
    ) == PermissionChecker.PERMISSION_GRANTED
}

/**
 * Shows an AppPermissionPop explaining why a scene needs its permissions, then runs onDismiss,
 * which is where callers place the actual request.
 */
fun FragmentActivity.showTipPermission(
    secent: Int,//1.存储权限 2.相机权限 3：相机、麦克风权限 4：定位权限 5：网络变化权限 6.闹钟和提醒 7.相机、麦克风、传感器权限 8 相机，存储
    secentText: String,
    tips: String = "",
    onDismiss: () -> Unit
) {
    // spf_permission_scent holds the numbers of already explained scenes, joined as text. contains
    // works per scene because every known scene number is a single digit; for example, stored "13"
    // matches scenes 1 and 3.
    val scent = spf.getStringOrNull("spf_permission_scent")
    val shown = scent?.contains(secent.toString()).toBooleanNonNull()
    var showMessage = ""
    var contextPermission = ""
    // On a repeat visit, the popup is skipped when the scene's permissions are now held. Otherwise
    // a red hint is added saying the user refused before and may have to grant by hand.
    if (shown) {
        val has = when (secent) {
            1 -> hasReadWritePermiss()
            2 -> hasPermission(Manifest.permission.CAMERA)
            3 ->
                hasCallPermiss()
            4 ->
                hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            5 ->
                hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            6 ->
                hasExactAlarmsPermission()
            7 ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (hasPermission(Manifest.permission.RECORD_AUDIO) && hasPermission(Manifest.permission.CAMERA)
                            && hasPermission(Manifest.permission.BODY_SENSORS))
                            && hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    hasPermission(Manifest.permission.RECORD_AUDIO) && hasPermission(Manifest.permission.CAMERA)
                            && hasPermission(Manifest.permission.BODY_SENSORS)
                }
            8 -> (hasReadWritePermiss() && hasPermission(Manifest.permission.CAMERA))
            else -> false
        }
        if (has) {
            onDismiss()
            return
        } else contextPermission = "*您曾拒绝过上述权限申请，如无法唤起授权，则请手动授权"
    }
    // The popup body starts with the caller's text; optional tips go on their own lines below it.
    val str = StringBuffer()
    str.append(secentText)
    when (secent) {
        1 -> showMessage = "储存权限或读取文件/相册权限"
        2 -> showMessage = "相机权限"
        3 -> showMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) "相机、麦克风、附近设备、电话（网络状态）等权限"
        else "相机、麦克风等权限"
        4 -> showMessage = "定位权限"
        5 -> showMessage = "网络变动权限"
        6 -> showMessage = "闹钟和提醒"
        7 -> showMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "相机、麦克风、附近设备、传感器等权限"
        } else "相机、麦克风、传感器等权限"
        8 -> showMessage = "储存权限或读取文件/相机权限"
    }
    // An unknown scene number leaves showMessage empty, so no popup is shown and nothing is
    // stored; onDismiss still runs.
    if (showMessage.isNotEmpty()) {
        // The scene is appended on every display, so the stored text can repeat digits such as
        // "11"; the contains test above is unaffected.
        spf.putString("spf_permission_scent", scent.getEmpty() + secent).commit()
        if (tips.isNotEmpty())
            str.append("\n").append(tips).append("\n")
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(str.toString())
        // The span starts after the newline and covers only the hint, so just that part is drawn
        // red.
        if (contextPermission.isNotEmpty()) {
            spannableStringBuilder.append("\n")
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(contextPermission)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.RED), start, spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val text = SpannedString(spannableStringBuilder)
        val pop = AppPermissionPop(this, text, "开启$showMessage", contextPermission)
        // onDismiss runs first; scene 6 then also opens the exact alarm settings for this package.
        pop.setOnDismissListeners {
            onDismiss()
            // The exact alarm settings screen only exists from Android 12 on
            if (secent == 6 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val uri: Uri = Uri.parse("package:${packageName}")
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri)
                startActivity(intent)
            }
        }
        pop.show()
    } else onDismiss()
}

/**
 * Handles a permission query from the web page, where the string is a JsCallBean whose params
 * decode to JsCallParamsBean items. Each item gets a display name, its Android permission names
 * and an isPermission code. Every reply through callJs carries the whole item list.
 */
fun BaseH5Fragment2<*>.setAppPermission(perimissionString: String) {
    val jsCallBean = GsonUtil.fromJson(perimissionString, JsCallBean::class.java)
    val jsCallParamsBean = jsCallBean.params.fromJson(JsCallParamsBean::class.java)
    val listOne = arrayListOf<JsCallPermissionBean>()//可以检测的权限项
    val listLast = arrayListOf<JsCallPermissionBean>()//需要跳设置检测的权限项
    // Items whose action is check are only reported; any other action puts the item on the list to
    // be requested.
    jsCallParamsBean?.permission?.forEach {
        if (it.action == "check") {
            listOne.add(it)
        } else {
            listLast.add(it)
        }
        // The name list is rebuilt on each call, so repeated queries do not pile up duplicate
        // names.
        it.permissionName = arrayListOf()
        it.type?.let { type ->
            when (type) {
                "RECORD_AUDIO" -> {
                    it.permissName = "录音/麦克风"
                    it.permissionName?.add(Manifest.permission.RECORD_AUDIO)
                    it.isPermission = hasPermission(Manifest.permission.RECORD_AUDIO).toInt()
                }
                "CAMERA" -> {
                    it.permissName = "相机/摄像头"
                    it.permissionName?.add(Manifest.permission.CAMERA)
                    it.isPermission = hasPermission(Manifest.permission.CAMERA).toInt()
                }
                "READ_EXTERNAL_STORAGE" -> {
                    it.permissName = "存储/读写"
                    it.permissionName?.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    it.permissionName?.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    it.isPermission = hasReadWritePermiss().toInt()
                }
                "BACK_OPEN" -> {
                    it.permissName = "后台弹框/后台弹出"
                    // BACK_OPEN has no runtime permission to test, so it gets the fixed code 3 and
                    // keeps an empty name list.
                    it.isPermission = 3
                }
                "ACCESS_COARSE_LOCATION" -> {
                    it.permissName = "定位"
                    it.permissionName?.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    it.permissionName?.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    it.isPermission = (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)).toInt()
                }
                "BLUETOOTH_CONNECT" -> {
                    it.permissName = "附近设备/蓝牙连接"
                    it.permissionName?.add(Manifest.permission.BLUETOOTH_CONNECT)
                    it.permissionName?.add(Manifest.permission.BLUETOOTH_SCAN)
                    it.permissionName?.add(Manifest.permission.BLUETOOTH_ADVERTISE)
                    it.isPermission = (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                            && hasPermission(Manifest.permission.BLUETOOTH_SCAN)
                            && hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE
                            )).toInt()

                    LogUtils.logd("callJsFinally isPermission " +
                            "BLUETOOTH_CONNECT=${hasPermission(Manifest.permission.BLUETOOTH_CONNECT)}" +
                            "  BLUETOOTH_SCAN=${hasPermission(Manifest.permission.BLUETOOTH_SCAN)}" +
                            "  BLUETOOTH_ADVERTISE=${hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)}")
                }
            }
        }
    }
    // With only check items, the current status is sent back right away.
    if (listLast.isEmpty()) {
        val bean = CallJsBean()
        bean.permission = jsCallParamsBean?.permission
        callJs(jsCallBean, bean, true)
    } else {

        val mutableList = listLast.mapNotNull { item -> if (item.permissionName.isNullOrEmpty()) null else item }
        // Request items that map to no runtime permission, such as BACK_OPEN or an unknown type,
        // cannot be asked through a dialog. The JSON is therefore stored in pendingUrl with every
        // such item switched to check, and openDetail is called.
        if (mutableList.isEmpty()) {
            listLast.forEach {
                it.action = "check"
            }
            jsCallBean.params = jsCallParamsBean.toJson()
            pendingUrl = jsCallBean.toJson()
            hostActivity?.openDetail()
        } else {
            // The names of all request items are flattened into one list, so RxPermissions asks
            // for them in a single pass.
            val temp = arrayListOf<String>()
            mutableList.forEach { temp.addAll(it.permissionName!!) }
            hostActivity?.runOnUiThread {
                val mRxPermissions = RxPermissions(hostActivity!!)
                // requestEach emits one Permission per name. Each result updates the first item
                // owning that name and immediately pushes the partial status to the page.
                mRxPermissions.requestEach(*temp.toTypedArray()).doOnNext {
                    val remove = temp.remove(it.name)
                    val itemone = mutableList.find { permissions -> permissions.permissionName?.contains(it.name).toBooleanNonNull() }
                    val isTwo = itemone?.isPermission == 2
                    // Code 2 (denied with no rationale) sticks. For a storage item, READ granted
                    // and then WRITE permanently denied gives 1 then 2, while the reverse order
                    // stays at 2. Otherwise the latest name decides, so granted followed by a
                    // rationale denial gives 0.
                    if(!isTwo){
                        when {
                            it.granted -> itemone?.isPermission = 1
                            it.shouldShowRequestPermissionRationale -> itemone?.isPermission = 0
                            else ->itemone?.isPermission = 2
                        }
                    }
                    LogUtils.logd("callJsFinally isPermission " +
                            "${temp.size} ${remove} ${it.name} " +
                            "granted=${it.granted}" +
                            " shouldShowRequestPermissionRationale=${it.shouldShowRequestPermissionRationale}")

                    val bean = CallJsBean()
                    bean.permission = jsCallParamsBean?.permission
                    callJs(jsCallBean, bean, true)
                }.toList().subscribe({
                    // toList fires once every name has answered. An item still at 2 can no longer
                    // be prompted, so the user is shown the settings path for it and the reply
                    // waits in pendingUrl. Without such an item, the final statuses are sent now.
                    val itemone = mutableList.find { it.isPermission == 2 }

                    LogUtils.logd("callJsFinally isPermission " +
                            " itemone=${itemone} ")

                    // Request items are switched to check before serializing, so when this
                    // function receives the stored JSON again, they land in listOne and are only
                    // reported.
                    listLast.forEach {
                        it.action = "check"
                    }
                    if (itemone == null) {
                        val bean = CallJsBean()
                        bean.permission = jsCallParamsBean?.permission
                        callJs(jsCallBean, bean, true)
                    } else {
                        showError("请找到应用管理--${getString(StringResourceIds.app_name)}" +
                                "--${itemone.permissName}权限--允许 权限")
                        jsCallBean.params = jsCallParamsBean.toJson()
                        pendingUrl = jsCallBean.toJson()
                        hostActivity?.openDetail()
                    }
                }, {

                })
            }
        }
    }
}
