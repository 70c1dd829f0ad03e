/*
 * Reads a push bean from the launching intent and either dispatches it right away or stores it for
 * later. When another activity already sits below this one in the task, the splash removes itself
 * from AppManager and passes the bean's JSON to openNofity. When it is the task root, the bean
 * goes into aliPushBox and MeMainActivity is started. Every path ends in finish().
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import database.ObjectBoxManager
import resources.AnimRes

class MSplashActivity : AppCompatActivity() {

    /**
     * Returns early on a null bean or empty JSON, and uses this activity when AppManager has no
     * top activity. Clears every stored push bean after dispatch.
     */
    private fun dispatchPushNotice(bean: AliPushBean?) {
        val pushData = if (bean == null) null else bean.toJson()
        if (pushData.isNullOrEmpty()) {
            return
        }
        openNofity(pushData, AppManager.topActivity() ?: this)
        ObjectBoxManager.aliPushBox?.removeAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = SystemUtil.getPush(this.intent)
        if (bean != null) {
            // isTaskRoot is false when the app's task already holds other activities.
            if (!isTaskRoot) {
                AppManager.popActivity(this)
                dispatchPushNotice(bean)
            } else {
                ObjectBoxManager.aliPushBox?.put(bean)
            }
        }
        if (isTaskRoot) {
            startActivity(Intent(this, MeMainActivity::class.java))
        }
        Log.e("SplashActivity", "BaseMainActivity SplashActivity onCreate ${isTaskRoot} 的初始化时间1=${System.currentTimeMillis() - BaseApplication.getInstanceOrCreate().launchTime.toLongOrZero()}  getActivityNum=${AppManager.getActivityNum()}  push=${bean?.wwyy}")
        // The splash finishes on every path, with or without a push bean.
        finish()
    }

    override fun finish() {
        overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out_spalsh)
        super.finish()
    }
}
