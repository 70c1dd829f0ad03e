package com.brivonia.meditation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.util.launchMiniProgram
import com.brivonia.meditation.util.openWechatApp
import com.brivonia.meditation.util.sendSubscribeMessage
import com.brivonia.meditation.util.sendWechatAuth
import com.brivonia.meditation.util.shareFromJs
import com.brivonia.meditation.util.shareWebToWechat
import com.brivonia.meditation.util.showWechatShareDialog
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.arouter.LoginByALiProvider
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero

@Route(path = "/meditation/wechatshare")
class WechatShareProvider:LoginByALiProvider {

    override fun setLoginStatus(i: Int) {
        BaseApplication.getInstance().sendWechatAuth(i)
    }

    override fun shareToWechat(title: String?, thumbBmp: Bitmap, url: String?, isFriend: Boolean) {
        shareWebToWechat(title, thumbBmp, url, isFriend)
    }


    /**
     * This provider needs no setup when it is created.
     */
    override fun init(context: Context?) {

    }

    override fun showShareDialog(
        mJsCallShareBean: JsCallShareBean,
        activity: FragmentActivity?,
        bean: JsCallParamsBean?,
        l: ((Int) -> Unit)?,
    ) {
        // With a null activity, no dialog is shown and l is never called.
        activity?.showWechatShareDialog(mJsCallShareBean, l)
    }

    override fun openWechatLogin(activity: Activity?) {
        // The activity is passed on even when null; the extension takes a nullable receiver.
        activity.openWechatApp()
    }

    override fun callbackLogin(isLogin: Boolean, bean: JsCallBean?, baseH5Fragment: BaseH5Fragment2<*>?) {
        shareFromJs(isLogin, bean, baseH5Fragment)
    }

    override fun toWechatSubscribeByAuth(entrance: String?, scene: String?) {
        // The interface gives nullable strings. They are turned into an Int and a String before
        // sending.
        sendSubscribeMessage(toIntOrZero(entrance), getEmpty(scene))
    }


    override fun handleLoginCall(bean: JsCallBean?) {
        // The bean is passed on even when null; the extension takes a nullable receiver.
        bean.launchMiniProgram()
    }
}
