/*
 * Shows short, long or custom-length toast messages on the main thread through one-item RxJava
 * streams. Every entry point first returns early when the app has no activities or the text is
 * null or empty. show and showLong put the text into the shared set map and remove it one second
 * after display. A call with the same text inside that window is dropped, unless show is given
 * isRepeat. showDuration sends durations up to 3500 ms to show or showLong, and re-shows a long
 * toast every second for longer ones. Below API 30 a centred custom layout is inflated; from API
 * 30 a plain text toast is used.
 */
package com.melrenia.des.widget.dialog

import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.evnevel.kcr.baselibs.R
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toastException
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object ToastDialog {

    /**
     * Holds the texts that are treated as on screen. Every read and write goes through
     * synchronized(map), because callers may be on any thread and the removal after delay runs on
     * RxJava's computation scheduler.
     */
    var map = hashSetOf<String>()
    /**
     * 弹出消息，显示时间短，显示期间相同内容不重复弹出
     */
    fun show(str: String?, isRepeat: Boolean = false) {
        val context = BaseApplication.getInstanceOrCreate()
        // When isRepeat is true the duplicate check is bypassed. The later remove then also clears
        // the entry for any earlier call with the same text that is still pending.
        if(context.hasNoActivities() || str.isNullOrEmpty() || synchronized(map) { map.contains(str) && !isRepeat }) return
        // The text is added before the stream starts, so a second call on another thread within
        // the window already sees it.
        synchronized(map) { map.add(str) }
        // observeOn moves the display onto the main thread. The onErrorReturnItem after doOnNext
        // turns a display failure into str, so the delayed removal from map still runs.
        Observable.just(str)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(str)
            .doOnNext { d ->
                if(Build.VERSION.SDK_INT < 30){
                    // Builds a centred toast on a custom view, with dialog_toast's text field set
                    // to str.
                    val toast = Toast(BaseApplication.getInstanceOrCreate())
                    val view = View.inflate(BaseApplication.getInstanceOrCreate(), R.layout.dialog_toast, null)
                    val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_toast_msg)
                    tvMsg.text = str
                    toast.view = view
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                } else {
                    Toast.makeText(BaseApplication.getInstanceOrCreate(),str,Toast.LENGTH_SHORT).show()
                }
            }
            .onErrorReturnItem(str)
            .delay(1000,TimeUnit.MILLISECONDS)
            .subscribe(
                { d ->
                    synchronized(map) { map.remove(str) }
                }, {
                    // Display errors were already turned into str upstream, so only failures from
                    // later steps reach toastException.
                    toastException(it)
                }
            )
    }


    /**
     * 自定义显示时间
     */
    fun showDuration(str: String?, duration: Long = 2000) {
        // Unlike show, this path neither checks nor records map, so the same text can be shown
        // several times at once.
        if(BaseApplication.getInstanceOrCreate().hasNoActivities() || str.isNullOrEmpty()) return
        when {
            // Example: 2000 goes to show as a short toast, 3000 goes to showLong, and 5000 takes
            // the repeating branch below.
            duration <= 2000 -> show(str)
            duration <= 3500 -> showLong(str)
            else -> {
                Observable.just(str)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(str)
                    .doOnNext { d ->
                        if (duration > 0) {
                            if(Build.VERSION.SDK_INT < 30){
                                val toast = Toast(BaseApplication.getInstanceOrCreate())
                                val view = View.inflate(BaseApplication.getInstanceOrCreate(), R.layout.dialog_toast, null)
                                val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_toast_msg)
                                tvMsg.text = str
                                toast.view = view
                                toast.duration = Toast.LENGTH_LONG
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                // 每秒重新弹出一次，直到时间结束后取消
                                object : CountDownTimer(duration, 1000) {
                                    // Cancelling at the end hides the toast even if the last long
                                    // show would still be on screen.
                                    override fun onFinish() {
                                        toast.cancel()
                                    }

                                    // With a 1000 ms interval and a 5000 ms duration, the first
                                    // tick comes at the start and about five follow in all. Each
                                    // tick re-shows the same toast so it stays up for roughly the
                                    // whole time.
                                    override fun onTick(millisUntilFinished: Long) {
                                        toast.show()
                                    }
                                }.start()
                            } else {
                                // From API 30 this shows a single LENGTH_LONG toast, so durations
                                // above 3500 are not extended.
                                Toast.makeText(BaseApplication.getInstanceOrCreate(),str,Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    .onErrorReturnItem(str)
                    .subscribe(
                        { d ->

                        }, {
                            toastException(it)
                        }
                    )

            }
        }
    }

    /**
     * 弹出长时消息
     */
    fun showLong(str: String?) {
        // The map check and the add both run inside runOnUiThread, so calls from different threads
        // are ordered on the main thread.
        if(BaseApplication.getInstanceOrCreate().hasNoActivities() || str.isNullOrEmpty()) return
        BaseApplication.getInstanceOrCreate().runOnUiThread {
            // There is no isRepeat option here, so a text already in map is always dropped.
            if (synchronized(map) { !map.contains(str) }) {
                synchronized(map) { map.add(str) }
                // The text is released one second after display, although LENGTH_LONG stays
                // visible longer, so the same text can be queued again while it is still showing.
                Observable
                .just(str)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(str)
                .doOnNext { d ->
                    if(Build.VERSION.SDK_INT < 30){
                        val toast = Toast(BaseApplication.getInstanceOrCreate())
                        val view = View.inflate(BaseApplication.getInstanceOrCreate(), R.layout.dialog_toast, null)
                        val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_toast_msg)
                        tvMsg.text = str
                        toast.view = view
                        toast.duration = Toast.LENGTH_LONG
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }else {
                        Toast.makeText(BaseApplication.getInstanceOrCreate(),str,Toast.LENGTH_LONG).show()
                    }
                }
                .onErrorReturnItem(str)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                    { d ->
                        synchronized(map) { map.remove(str) }
                    }, {
                        toastException(it)
                    }
                )
            }
        }
    }
}
