package com.brivonia.meditation.h5

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.widget.dialog.CommitAPPPop
import database.ObjectBoxManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main tabs' own bridge methods (MH5Fragment.JsBridge), called as the page calls them. */
@RunWith(RobolectricTestRunner::class)
class H5BridgeTest {

    private fun call(cb: String, params: String) = """{"successCb":"$cb","failCb":"${cb}Fail","params":${com.google.gson.Gson().toJson(params)}}"""

    @Test
    fun theTabPagesColourTheTabBarFollowPlayStateCheckTheCacheAskForRatingAndPay() {
        val main = H5Run.openMainScreen()
        val home = H5Run.tab(main, 0)

        H5Run.callBridge(home, "wwyySetTabBar", call("tab", """{"backgroundColor":"#11223344"}"""))
        assertEquals("javascript:tab({})", H5Run.awaitCallback(home, "tab"))
        assertEquals("RGBA read as such", Color.parseColor("#44112233"), (main.binding!!.frame.background as ColorDrawable).color)

        H5Run.callBridge(home, "wwyyMeditationPlayStatus", call("play", "{}"))
        assertEquals("the page gets the state at once", "javascript:play()", H5Run.awaitCallback(home, "play"))
        ManagePlay.notifyDownloadState(280, VoiceStateBean())
        assertTrue("and each change", H5Run.awaitCallback(home, "play")!!.contains("\"what\":280"))

        H5Run.callBridge(home, "wwyyCheckMeditationAudioCache", call("cache", """{"periodId":12}"""))
        assertEquals("""javascript:cache({"periodId":12,"available":false})""", H5Run.awaitCallback(home, "cache"))

        val box = ObjectBoxManager.getConfigBox() // null where ObjectBox has no native library (Arm)
        box?.put(ConfigBean().apply { openGuideVote = true })
        H5Run.callBridge(home, "wwyyOpenGuideVote", call("vote", "{}"))
        assertEquals("javascript:vote({})", H5Run.awaitCallback(home, "vote"))
        assertEquals("the rating pop shows when the config asks for it", box != null,
            AppRun.idleUntil(2000) { AppRun.latestPopup() is CommitAPPPop && AppRun.latestPopup()!!.isShowing })

        H5Run.callBridge(home, "wwyyPay", call("wx", """{"tradeType":"8","mchPayApp":{"appid":"wx1","prepayid":"p1"}}"""))
        assertTrue("no WeChat: unpaid", H5Run.awaitCallback(home, "wxFail")!!.startsWith("javascript:wxFail("))
        H5Run.callBridge(home, "wwyyPay", call("ali", """{"tradeType":"9","result":"order=1"}"""))
        val ali = H5Run.awaitCallback(home, "aliFail")!!
        assertTrue("Alipay can't reach its server: unpaid ($ali)", ali.startsWith("javascript:aliFail(") && !ali.contains("9000"))
    }
}
