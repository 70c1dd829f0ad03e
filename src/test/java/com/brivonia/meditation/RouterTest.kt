package com.brivonia.meditation

import com.alibaba.android.arouter.launcher.ARouter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.RouterConfig
import com.melrenia.des.common.http.ApiH5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One launch of the app: the routes the app declares with @Route, as ARouter finds them. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun routesStartTheirScreensAndProvidersAnswer() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/meditation/webview").navigation(app)
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ARouter.getInstance().build("/meditation/MConfig").navigation() is RouterConfigImpl)
        assertTrue(ARouterUtil.getMedicationProvider() is MedicatonProviderImpl)
        assertTrue(ARouterUtil.getLoginByALiProvider() is WechatShareProvider)
        // the settings route of the native router and the debug page of the shared module
        ARouterUtil.toSetting()
        assertEquals(
            "com.brivonia.meditation.business.mine.setting.SettingActivity",
            shadowOf(app).nextStartedActivity.component!!.className
        )
        ARouterUtil.toTestPage()
        assertEquals("com.melrenia.des.TestActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun urlTypeIsTheTabOfTheFourMainPagesAndMinusOneForOtherPages() {
        val config: RouterConfig = ARouterUtil.getRouterConfig()!!
        val h5 = ApiH5.hostH5
        assertEquals(0, config.getUrlType(h5 + "meditation/index.html?#/"))
        assertEquals(1, config.getUrlType(h5 + "meditation/index.html#/sleep"))
        assertEquals(2, config.getUrlType(h5 + "meditation/index.html?#/practice"))
        assertEquals(3, config.getUrlType(h5 + "meditation/index.html#/profile"))
        assertEquals(-1, config.getUrlType(h5 + "meditation/index.html#/feedback"))
        assertEquals(-1, config.getUrlType("https://other.example/meditation/index.html#/sleep"))
        assertEquals(-1, config.getUrlType(null))
    }
}
