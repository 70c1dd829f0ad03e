package com.brivonia.meditation.playextra

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.test.platform.app.InstrumentationRegistry
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.R
import com.brivonia.meditation.account.logInWithWechat
import com.brivonia.meditation.awaitScreen
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.play.PlayRun
import com.brivonia.meditation.view.MVoiceFloatView
import com.melrenia.des.utils.AppManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Play extras' steps: the catalogue's free timer meditation 603 played as a timer (27) or a topic (26), the float player. */
object PlayExtraRun {
    /** The WeChat login, then the practice page's route of the timer meditation (type 27, period 6031) plays it. */
    fun playTimerMeditation(): ActivityPlay {
        val main = AppRun.logInWithWechat()
        destroyFinished()
        PlayRun.numberDownloadsFromOne()
        PlayRun.openRoute(main, PlayRun.playRoute(603, ""","periodId":6031,"businessType":27"""))
        PlayRun.completeDownloads()
        val play = PlayRun.awaitPlayer()
        AppRun.idleUntil { ManagePlay.isPlayingVoice }
        return play
    }

    /** The system's part after finish(): the finished screens on top (the login's WeChat screens) are destroyed. */
    fun destroyFinished() {
        repeat(5) {
            val top = AppManager.topActivity()
            if (top != null && top.isFinishing) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(top)
        }
    }

    /** The back key on the player. */
    fun back(play: Activity) {
        play.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        play.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The float player shown over the app (in its window manager's container), once its views are there. */
    fun awaitFloat(): MVoiceFloatView? {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(PlayRun.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        var float: MVoiceFloatView? = null
        AppRun.idleUntil {
            float = windows.views.mapNotNull { (it as? ViewGroup)?.getChildAt(0) as? MVoiceFloatView }
                .firstOrNull { it.findViewById<View>(R.id.iv_play) != null }
            float != null
        }
        return float
    }

    /**
     * Overlays allowed, a topic route (type 26) of meditation 603 plays in the player; back leaves
     * the float player, whose play button pauses and whose tap opens the topic player.
     */
    fun openTopicPlayerFromFloat(): ActivitySpecialPlay {
        ShadowSettings.setCanDrawOverlays(true)
        val main = PlayRun.openMainScreenAs(PlayRun.NOT_MEMBER)
        PlayRun.openRoute(main, """{"type":"page","businessType":26,"businessId":"603","extra":{"path":"app","params":{"url":"playAudio","meditationId":603}}}""")
        PlayRun.completeDownloads()
        val play = PlayRun.awaitPlayer()
        AppRun.idleUntil { ManagePlay.isPlayingVoice }
        back(play)
        val float = awaitFloat()!!
        float.findViewById<View>(R.id.iv_play).performClick()
        AppRun.idleUntil { !ManagePlay.isPlayingVoice }
        float.findViewById<View>(R.id.iv_to_play).performClick()
        return AppRun.awaitScreen(ActivitySpecialPlay::class.java) as ActivitySpecialPlay
    }
}
