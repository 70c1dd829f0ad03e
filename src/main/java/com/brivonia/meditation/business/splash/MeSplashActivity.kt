/*
 * Runs after the splash authorization step: it pre-initializes Umeng with the current channel,
 * then points the incoming intent at the main screen or the photo screen and closes the splash.
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import com.umeng.commonsdk.UMConfigure
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseSplashActivity
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.UUIDBean

class MeSplashActivity : BaseSplashActivity(){

    override fun onAuthResult(intent: Intent?, toMain: Boolean, result: UUIDBean?) {
        val channel = HttpBase.getChannel(false)
        // 友盟预初始化
        UMConfigure.preInit(BaseApplication.getInstance(), "YOUR_UMENG_APP_KEY", channel)
        // When toMain is false, the photo screen is opened instead of the main screen.
        if(toMain){
            intent?.setClass(this, MeMainActivity::class.java)
        }else{
            intent?.setClass(this, PhotoActivity::class.java)
        }
        startActivity(intent)
        // finish() removes the splash from the back stack, so Back does not return to it.
        finish()
    }
}
