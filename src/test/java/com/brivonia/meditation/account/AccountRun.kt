package com.brivonia.meditation.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.brivonia.meditation.AppRun
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.WeChatApp
import com.brivonia.meditation.startedOf
import com.brivonia.meditation.business.mine.login.LoginActivity
import com.brivonia.meditation.business.mine.login.WeChatActivity
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.brivonia.meditation.h5.H5Run
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account steps a user takes, for tests: reach the login screen from a page, log in with WeChat. */

/** The bridge call of a page: {"successCb":cb, "failCb":cb+"Fail", "params":params}. */
fun bridgeCall(cb: String, params: String) = """{"successCb":"$cb","failCb":"${cb}Fail","params":${Gson().toJson(params)}}"""

/** The profile page opens the native route `url` (params as JSON members after it, e.g. `,"needLogin":true`). */
fun AppRun.openRoute(main: MeMainActivity, url: String, more: String = "") = H5Run.callBridge(H5Run.tab(main, 3), "wwyyOpenRouter",
    bridgeCall("route", """{"router":{"type":"page","extra":{"path":"app","params":{"url":"$url"$more}}}}"""))

/** From the main screen, the profile page's login route opens the WeChat login screen. */
fun AppRun.openLoginScreen(main: MeMainActivity): WeChatActivity {
    openRoute(main, "login")
    return awaitActivity(WeChatActivity::class.java) as WeChatActivity
}

/** The request the app sent the WeChat app (the intent it started there), or null. */
fun AppRun.wechatRequest(): Intent? = idleUntil(3000) {
    shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm"
}.let { if (it) shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity else null }

/** On the login screen: ticks the agreement box, taps WeChat login; WeChat gets the request and answers with the code. */
fun AppRun.wechatAuthorizes(login: WeChatActivity, code: String) {
    login.findViewById<View>(IdRes.iv_agreement).performClick()
    login.findViewById<View>(IdRes.tv_wechat_login).performClick()
    checkNotNull(wechatRequest()) { "no auth request reached WeChat" }
    WeChatApp.authorize(code, state = "2")
}

/** Hands the main screen (single task) the intents that start it again (a login sends two), as the system would. */
fun AppRun.backOnMainScreen(main: MeMainActivity): MeMainActivity {
    val intents = startedOf(MeMainActivity::class.java, 15000) + startedOf(MeMainActivity::class.java, 1000)
    intents.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, it) }
    return main
}

/**
 * Launcher → consent → main screen → (profile page's login route) login screen → WeChat login with
 * the WeChat app's reply → back on the main screen, logged in. Returns that main screen.
 */
fun AppRun.logInWithWechat(code: String = "wx-code-1"): MeMainActivity {
    val main = startToMainScreen()
    wechatAuthorizes(openLoginScreen(main), code)
    return backOnMainScreen(main)
}

/** From the main screen: the login screen's phone button opens the phone login screen. */
fun AppRun.openPhoneLogin(main: MeMainActivity): LoginActivity {
    openLoginScreen(main).findViewById<View>(IdRes.tv_mobile_login).performClick()
    return awaitActivity(LoginActivity::class.java) as LoginActivity
}

/** Types the phone number and the code into the phone login screen. */
fun LoginActivity.type(phone: String, code: String) {
    findViewById<EditText>(IdRes.et_phone).setText(phone)
    findViewById<EditText>(IdRes.et_code).setText(code)
}

/** Asks the server for a code to the phone number typed in, as the "get code" button does; returns the code sent. */
fun AppRun.sendCode(login: LoginActivity, phone: String): String {
    login.type(phone, "")
    login.findViewById<View>(IdRes.tv_get_code).performClick()
    idleUntil { server.smsCode(phone) != null }
    return server.smsCode(phone)!!
}

/** The settings screen, opened by the profile page's route. */
fun AppRun.openSettings(main: MeMainActivity): SettingActivity {
    openRoute(main, "setting_meditation")
    return awaitActivity(SettingActivity::class.java) as SettingActivity
}

/** What a page's wwyyGetUserInfo answers, e.g. `{"isLogin":false}`. */
fun AppRun.pageUserInfo(main: MeMainActivity): String {
    val page = H5Run.tab(main, 3)
    H5Run.callBridge(page, "wwyyGetUserInfo", bridgeCall("user", "{}"))
    return H5Run.awaitCallback(page, "user")!!.removePrefix("javascript:user(").removeSuffix(")")
}

/** Launcher → consent → main screen → login screen → phone login with the code the server sent; returns the main screen. */
fun AppRun.logInWithPhone(phone: String): MeMainActivity {
    val main = startToMainScreen()
    val login = openPhoneLogin(main)
    login.type(phone, sendCode(login, phone))
    login.findViewById<View>(IdRes.iv_agreement).performClick()
    login.findViewById<View>(IdRes.tv_login).performClick()
    check(idleUntil { login.isFinishing }) { "phone login did not end" }
    return main
}

/** Settings → the account-cancel row → confirms the question it asks. */
fun AppRun.confirmCancelAccount(settings: SettingActivity) {
    settings.findViewById<View>(IdRes.tv_account_cancel).performClick()
    latestPopup()!!.contentView.findViewById<View>(ViewIds.tv_default_sure).performClick()
}
