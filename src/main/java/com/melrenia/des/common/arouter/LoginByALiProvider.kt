/*
 * Declares an ARouter service for WeChat login, subscription and sharing for H5 pages. Login
 * requests arrive as a JsCallBean, and callbackLogin reports back to a BaseH5Fragment2 with an
 * error flag. Sharing either shows a dialog whose optional callback receives an Int, or sends
 * directly to WeChat with a nullable bitmap and a mini-app switch.
 */
package com.melrenia.des.common.arouter

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean

interface LoginByALiProvider : IProvider {

    /**
     * 打开微信概要
     */
    fun openWechatLogin(activity: Activity)

    /**
     * 处理登录的js回调
     */
    fun handleLoginCall(jsCallBean: JsCallBean)

    /**
     * 设置登录状态
     */
    fun setLoginStatus(status: Int)

    /**
     * 调用登录的js方法
     */
    fun callbackLogin(error: Boolean, jsCallBean: JsCallBean, mWebFragment: BaseH5Fragment2<*>)

    /**
     * 跳转到url， 唤起微信订阅跳转
     */
    fun toWechatSubscribeByAuth(openUrl: String, breakUrl: String? = null)

    /**
     * 分享微信，
     */
    fun shareWechatDialog(
        bean: JsCallShareBean,
        activity: FragmentActivity,
        params: JsCallParamsBean? = null,
        callback: ((Int) -> Unit)? = null
    )


    /**
     * 分享到微信
     */
    fun shareToWechat(appId: String, bitmap: Bitmap?, path: String, isMiniApp: Boolean)
}
