/*
 * Implements a press-twice gesture. The first call sets readyToClose and schedules runnable to
 * clear it after a delay. A second call while the flag is set finishes the activity or sends its
 * task to the back. Every overload shares one flag and one runnable, so a press through one
 * overload arms the others. The flag is not cleared by the close action, only by the runnable.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

object ShutdownUtil {
    /**
     * Posting to the main looper, so the runnable and callbacks run on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var readyToClose = false
    private val runnable = Runnable {
        readyToClose = false
    }

    /**
     * 3s内再次点击时关闭页面
     */
    fun now(activity: Activity?) {
        activity ?: return
        if (!readyToClose) {
            readyToClose = true
            // The window is 3 * 1000 = 3000 ms.
            handler.postDelayed(runnable, 3 * 1000L)
        } else {
            activity.finish()
        }
    }

    /**
     * 3s内再次点击时moveTaskToBack
     */
    fun now(activity: Activity?, onBackAgaint: (Boolean) -> Unit) {
        activity ?: return
        if (!readyToClose) {
            readyToClose = true
            // The first-press notification is posted rather than called directly, so it runs on
            // the main thread after the current call returns.
            handler.post {
                onBackAgaint(true)
            }
            handler.postDelayed(runnable, 3 * 1000L)
        } else {
            activity.moveTaskToBack(true)
            onBackAgaint(false)
        }
    }

    /**
     * popTime内再次点击时moveTaskToBack
     */
    fun now(activity: Activity?, popTime: Long) {
        activity ?: return
        // A zero popTime makes the call a no-op, so the gesture never arms.
        if (popTime == 0L) {
            return
        }
        if (!readyToClose) {
            readyToClose = true
            handler.postDelayed(runnable, popTime)
        } else {
            activity.moveTaskToBack(true)
        }
    }

    /**
     * popTime内再次点击时moveTaskToBack
     */
    fun now(activity: Activity?, message: String, popTime: Long) {
        activity ?: return
        // An empty message or a zero popTime returns before the flag is touched.
        if (message.isEmpty() || popTime == 0L) {
            return
        }
        if (!readyToClose) {
            readyToClose = true

            handler.postDelayed(runnable, popTime)
        } else {
            activity.moveTaskToBack(true)
        }
    }
}
