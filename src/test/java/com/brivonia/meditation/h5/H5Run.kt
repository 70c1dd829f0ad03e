package com.brivonia.meditation.h5

import android.webkit.WebView
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.X5WebViewWrapper
import org.robolectric.Shadows.shadowOf

/** Reaches the main screen and plays the page's side of the bridge (window.android). */
object H5Run {

    /** From the launcher through consent to the main screen, its four pages loading. */
    fun openMainScreen(): MeMainActivity {
        val main = AppRun.startToMainScreen()
        AppRun.idleUntil { AppRun.loadedUrls(main).filterNotNull().size == 4 }
        return main
    }

    fun tab(main: MeMainActivity, index: Int) = main.listTab[index].fragment as MH5Fragment

    /** The system web view under the page of the fragment. */
    fun webView(fragment: BaseH5Fragment2<*>): WebView =
        (fragment.webView as X5WebViewWrapper).getWebView().view as WebView

    /** Calls window.android.<method>(json) as the page would. */
    fun callBridge(fragment: BaseH5Fragment2<*>, method: String, json: String) {
        val bridge = shadowOf(webView(fragment)).getJavascriptInterface("android")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
    }

    /** The last callback the page got, e.g. "javascript:ok({...})". */
    fun lastCallback(fragment: BaseH5Fragment2<*>): String? = shadowOf(webView(fragment)).lastLoadedUrl

    fun awaitCallback(fragment: BaseH5Fragment2<*>, prefix: String): String? {
        AppRun.idleUntil { lastCallback(fragment)?.startsWith("javascript:$prefix(") == true }
        return lastCallback(fragment)
    }
}
