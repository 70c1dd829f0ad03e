/*
 * Runs overridable application setup off the main thread: every intent the IntentService handles
 * passes the service's Application to initApplication.
 */
package com.melrenia.des.base

import android.app.Application
import android.app.IntentService
import android.content.Intent
import android.util.Log

/**
 *  Open asynchronous thread
 */
open class BaseInitService : IntentService("InitService") {

    override fun onDestroy() {
        super.onDestroy()
        Log.e("InitService", "线程结束运行...")
    }

    override fun onHandleIntent(intent: Intent?) {
        initApplication(application)
    }

    /**
     * Does nothing by default; subclasses put their setup work here.
     */
    open fun initApplication(application: Application) {
    }
}
