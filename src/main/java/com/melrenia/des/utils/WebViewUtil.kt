package com.melrenia.des.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

object WebViewUtil {
    /**
     * Since Android 9 two processes of one app may not share a WebView data directory, so every
     * process but the main one gets its own, suffixed with its name. Must run before the process
     * creates its first WebView.
     */
    fun handleWebViewDir(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val processName = Application.getProcessName() ?: processName(context) ?: return
        if (processName != context.packageName) {
            WebView.setDataDirectorySuffix(processName.replace(':', '_'))
        }
    }

    private fun processName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
