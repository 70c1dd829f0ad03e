/*
 * Routed provider that implements LoginByALiProvider by handing each WeChat login, share,
 * subscribe and mini program request to helper functions in the util package. It keeps no state.
 * Activities, fragments and beans come from the caller, and only setLoginStatus uses the
 * application instance as its context.
 */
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
import com.brivonia.meditation.util.shareImage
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
        // The status i is passed through unchanged with the application context, so no activity is
        // needed.
        sendWechatAuth(BaseApplication.getInstance(), i)
    }

    /** Shares a picture: the callers pass the share type, the bitmap, the transaction and whether it is a PNG. */
    override fun shareToWechat(type: String, bitmap: Bitmap?, transaction: String, isPng: Boolean) {
        // A null bitmap is dropped without notice; nothing is shared and no error is raised.
        bitmap?.let { shareImage(type, it, transaction, isPng) }
    }


    /**
     * No setup is needed; ARouter calls init when it first creates the provider.
     */
    override fun init(context: Context?) {

    }

    override fun shareWechatDialog(
        mJsCallShareBean: JsCallShareBean,
        activity: FragmentActivity,
        bean: JsCallParamsBean?,
        l: ((Int) -> Unit)?,
    ) {
        // The dialog is shown on the given activity, and the listener l is passed on as given,
        // possibly null.
        activity.showWechatShareDialog(mJsCallShareBean, l)
    }

    override fun openWechatLogin(activity: Activity) {
        openWechatApp(activity)
    }

    override fun callbackLogin(isLogin: Boolean, bean: JsCallBean, baseH5Fragment: BaseH5Fragment2<*>) {
        // Forwards the login flag, the JS call and the fragment unchanged to shareFromJs.
        shareFromJs(isLogin, bean, baseH5Fragment)
    }

    override fun toWechatSubscribeByAuth(entrance: String, scene: String?) {
        // The entrance is sent as an Int and a null scene as an empty string.
        sendSubscribeMessage(entrance.toIntOrZero(), scene.getEmpty())
    }


    override fun handleLoginCall(bean: JsCallBean) {
        // The JS call bean launches the mini program itself through an extension function.
        bean.launchMiniProgram()
    }
}
