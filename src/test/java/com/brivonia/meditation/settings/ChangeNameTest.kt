package com.brivonia.meditation.settings

import com.brivonia.meditation.AppRun
import com.brivonia.meditation.business.mine.setting.ChangeNameActivity
import com.brivonia.meditation.settings.SettingsRun.comeBack
import com.brivonia.meditation.settings.SettingsRun.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeNameTest {

    @Test
    fun anEmptyNameIsRefusedANewOneIsSavedAndShown() {
        val settings = SettingsRun.openSettings()
        assertTrue(settings.get().shown.contains("微信用户"))
        settings.get().binding!!.n.performClick()
        val change = SettingsRun.awaitController(ChangeNameActivity::class.java).get()
        val name = change.binding!!.etNickname
        assertEquals("微信用户", name.text.toString())

        change.binding!!.ivClear.performClick()
        change.binding!!.tvSave.performClick()
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "没有输入昵称，请重新填写" })
        assertTrue(AppRun.server.calls("wwyy/meditation/user/updateNickname").isEmpty())

        name.setText("静心的人")
        change.binding!!.tvSave.performClick()
        assertTrue(AppRun.idleUntil { change.isFinishing })
        assertEquals("静心的人", AppRun.server.calls("wwyy/meditation/user/updateNickname").single()["nickname"])
        assertTrue(settings.comeBack().shown.contains("静心的人"))
    }
}
