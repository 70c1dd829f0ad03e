/*
 * Reuses the intent handed to onAuthResult, retargets it to MeMainActivity when success is true
 * and to PhotoActivity otherwise, then starts it and finishes.
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseSplashActivity
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.model.UUIDBean

class SplashinitActivity : BaseSplashActivity() {

    override fun onAuthResult(intent: Intent?, success: Boolean, bean: UUIDBean?) {
        if (success) {
            intent?.setClass(this, MeMainActivity::class.java)
        } else {
            intent?.setClass(this, PhotoActivity::class.java)
        }
        startActivity(intent)
        finish()
    }


}
