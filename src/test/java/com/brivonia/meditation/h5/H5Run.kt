package com.brivonia.meditation.h5

import android.view.View
import android.webkit.WebView
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.business.splash.SplashinitActivity
import com.melrenia.des.base.X5WebViewWrapper
import org.robolectric.Shadows.shadowOf

/** Reaches the main screen and plays the page's side of the bridge (window.android). */
object H5Run {

    /** From the launcher through consent to the main screen, its four pages loading. */
    fun openMainScreen(): MeMainActivity {
        AppRun.tapLauncherIcon()
        AppRun.awaitActivity(SplashinitActivity::class.java)
        AppRun.idleUntil { AppRun.latestPopup()?.isShowing == true }
        AppRun.latestPopup()!!.contentView.findViewById<View>(ViewIds.tv_privacy_agree).performClick()
        val main = AppRun.awaitActivity(MeMainActivity::class.java) as MeMainActivity
        AppRun.idleUntil { AppRun.loadedUrls(main).filterNotNull().size == 4 }
        return main
    }

    fun tab(main: MeMainActivity, index: Int) = main.listTab[index].fragment as MH5Fragment

    /** The system web view under the page of the fragment. */
    fun webView(fragment: MH5Fragment): WebView =
        (fragment.webView as X5WebViewWrapper).getWebView().view as WebView

    /** Calls window.android.<method>(json) as the page would. */
    fun callBridge(fragment: MH5Fragment, method: String, json: String) {
        val bridge = shadowOf(webView(fragment)).getJavascriptInterface("android")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
    }

    /** The last callback the page got, e.g. "javascript:ok({...})". */
    fun lastCallback(fragment: MH5Fragment): String? = shadowOf(webView(fragment)).lastLoadedUrl

    fun awaitCallback(fragment: MH5Fragment, prefix: String): String? {
        AppRun.idleUntil { lastCallback(fragment)?.startsWith("javascript:$prefix(") == true }
        return lastCallback(fragment)
    }
}
