/*
 * Gives lazy access to VturboManager. A long turbo runs only when vivo push is supported and the
 * permission check passed; that check runs once, on first use, and its result is logged and
 * cached.
 */
package com.melrenia.des.push.vivo

import android.util.Log
import com.vivo.vturbo.VturboManager

/**
 * Vivo 手机性能加速
 * */
object VivoVtruBoManager {

    private val vturboManagerInstance by lazy { VturboManager.getInstance() }
    val vturboManager get() = vturboManagerInstance
    private val permission by lazy {
        val checkPermission = vturboManager.checkPermission("YOUR_VTURBO_APP_KEY")
        Log.e("BaseMainActivity", " BaseApplication onCreate mVturboManager permission=$checkPermission")
        checkPermission
    }


    fun boost() {
        if (VivoPushRegister.isSupported() && hasPermission()) {
            vturboManager.appLongTurbo(10000, 3)
        }
    }

    fun hasPermission() = permission
}
