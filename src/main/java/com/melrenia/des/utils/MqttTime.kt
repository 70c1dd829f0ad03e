/*
 * Schedules a one-shot broadcast for a delay worked out from the server time, and when it arrives,
 * starts MQTT again if the user is logged in. registerReceivers gets the server time, registers
 * the shared receiver and sets either an AlarmManager alarm or a Timer. The receiver calls
 * unregisterReceivers before initMqtt, so it does not react to later broadcasts. A non-null
 * pendingIntent means a schedule is pending, and is2026 reports exactly that.
 */
package com.melrenia.des.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.fetchServerTime
import com.melrenia.des.common.http.initMqtt

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object MqttTime {
    /**
     * Uses the package name as a prefix; the receiver acts only on intents whose action equals
     * this string.
     */
    var TEST_ACTION = BaseApplication.getInstance().packageName + ".MQTT_TIME_ACTION"
    // 使用 lazy 延迟初始化 AlarmManager
    val alarmManager: AlarmManager by lazy {
        BaseApplication.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    var pendingIntent:PendingIntent?=null
    private var timer: Timer? = null

    var receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (TEST_ACTION == action) {
                LogUtils.logd("MqttTime onReceive")
                unregisterReceivers()
                if (isLogin()) {
                    LogUtils.logd("MqttTime onReceive initMqtt $action")
                    initMqtt {
                        LogUtils.logd("MqttTime onReceive initMqtt it=$it")
                    }
                }
            }
        }
    }

    fun is2026(): Boolean {
        LogUtils.logd("MqttTime is2026 ${pendingIntent != null}")
        return pendingIntent != null
    }

    /**
     * Checks pendingIntent first, so a call when nothing is scheduled does nothing.
     */
    fun unregisterReceivers() {
        if (pendingIntent !=null) {
            LogUtils.logd("MqttTime unregisterReceivers")
            alarmManager.cancel(pendingIntent!!)
            timer?.cancel()
            timer = null
            pendingIntent=null
            BaseApplication.getInstance().unregisterReceiver(receiver)
        }
    }

    fun registerReceivers() {
        fetchServerTime {
            val tomorrow = DateUtil.nextDay(it, 1)
            // If nextDay returns a time 13.5 hours after it, delayTime is 48,600,000 ms and the
            // log shows 13:30:0.
            var delayTime = tomorrow - it
            LogUtils.logd("MqttTime 1 $delayTime  ${TimeUnit.MILLISECONDS.toHours(delayTime)}:${TimeUnit.MILLISECONDS.toMinutes(delayTime)%60}:${TimeUnit.MILLISECONDS.toSeconds(delayTime)%60}")
            // Clears an earlier schedule first, so re-registering does not leave a second alarm or
            // a second registration of the same receiver.
            if (pendingIntent!=null) {
                    unregisterReceivers()
                LogUtils.logd("MqttTime 2 $delayTime")
            }
            var filter = IntentFilter(TEST_ACTION)
            BaseApplication.getInstance().registerReceiver(receiver, filter)
            val intent = Intent()
            intent.setAction(TEST_ACTION)
            intent.setPackage(BaseApplication.getInstance().packageName)
            // Android 12 and above require a mutability flag; setPackage limits the broadcast to
            // this app.
            pendingIntent = PendingIntent.getBroadcast(BaseApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                // Without the exact-alarm permission, a Timer in this process sends the same
                // intent after delayTime; a java.util.Timer runs only while the process is alive.
                if (hasExactAlarmsPermission()){
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayTime, pendingIntent!!)
                }else{
                    timer = Timer()
                    timer!!.schedule(object : TimerTask(){
                        override fun run() {
                            LogUtils.logd("MqttTime schedule $delayTime")
                            BaseApplication.getInstance().sendBroadcast(intent)
                        }
                    },delayTime)
                }
                // Returning here stops the pre-S branches below from setting a second alarm.
                return@fetchServerTime
            }
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayTime, pendingIntent!!)
            }else{
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayTime, pendingIntent!!)
            }
        }
    }
}
