package com.melrenia.des.common.arouter

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Looked up through ARouter; startLogin's result returns to the calling activity under
 * requestCode.
 */
interface ALiLoginProvider : IProvider {
    /**
     * 判断是否已授权/登录
     */
    fun isLoggedIn(): Boolean

    fun setAgreed(agreed: Boolean)

    /**
     * 启动阿里授权页面
     */
    fun startLogin(activity: Activity?, requestCode: Int)

    /**
     * 阿里授权页面，退出登录
     */
    fun logout()

    /** Gets the one-tap login ready ahead of time, so the login page opens at once. */
    fun preLogin() {}
}
