package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.widget.TextView
import rom.RomUtils
import java.io.Serializable
import java.util.Locale

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block at once when already on the main thread, otherwise posts it there. Activities keep
 * their own runOnUiThread(Runnable), which wins over this one.
 */
fun Context.runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/**
 * Opens this app's page in the system settings.
 */
fun Activity.openDetail() {
    RomUtils.openAppSettings(this)
}

/**
 * Opens this app's notification settings; where the system has no such page, the app's settings
 * page instead.
 */
fun Activity.openNotify() {
    openNotify(this)
}

@JvmName("openNotifyOf")
fun openNotify(context: Context) {
    try {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        RomUtils.openAppSettings(context)
    }
}

/**
 * Opens the system page where the user lets this app install other apps. It throws when the page
 * cannot be started, so callers can fall back.
 */
fun Activity.startInstallPermissionSettingActivity() {
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
    startActivity(intent)
}

/**
 * Puts each pair into the intent's extras by the value's type. A null value is stored as a null
 * String; a type an Intent cannot carry throws IllegalArgumentException.
 */
fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
    params.forEach {
        when (val value = it.second) {
            null -> intent.putExtra(it.first, null as String?)
            is Int -> intent.putExtra(it.first, value)
            is Long -> intent.putExtra(it.first, value)
            is String -> intent.putExtra(it.first, value)
            is CharSequence -> intent.putExtra(it.first, value)
            is Float -> intent.putExtra(it.first, value)
            is Double -> intent.putExtra(it.first, value)
            is Char -> intent.putExtra(it.first, value)
            is Short -> intent.putExtra(it.first, value)
            is Boolean -> intent.putExtra(it.first, value)
            is Bundle -> intent.putExtra(it.first, value)
            is Parcelable -> intent.putExtra(it.first, value)
            is Serializable -> intent.putExtra(it.first, value)
            else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
        }
    }
}

/**
 * Shows "played/total" as mm:ss/mm:ss, both in milliseconds: 65000 of 600000 gives "01:05/10:00".
 */
fun setPlayTimeText(playTime: Long?, duration: Long?, textView: TextView?) {
    textView?.text = "${(playTime ?: 0L).toPlayTime()}/${(duration ?: 0L).toPlayTime()}"
}

private fun Long.toPlayTime(): String {
    val seconds = (if (this < 0) 0 else this) / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
