/*
 * Receives WeChat pay results from the SDK and republishes them as a JsPayStateBean event.
 * onCreate creates the API with the configured app id and dispatches the launch intent, and
 * onNewIntent dispatches each later intent. For pay responses, errCode 0, -1 and -2 each select a
 * toast string, and 0 also marks success. The bean carries the PayResp extData and is posted under
 * event 6. Both requests and responses end in finish().
 */
package com.brivonia.meditation.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonia.meditation.StringRes2
import com.melrenia.des.common.Constants
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog

/**
 * 微信app支付回调
 */
class WXPayEntryActivity : Activity(),
        IWXAPIEventHandler {
    companion object
    private var api:IWXAPI?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)
        try {
            api?.handleIntent(intent,this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Requests are not processed; the activity only closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Stays null for any errCode other than 0, -1 or -2, which suppresses both the event
            // and the toast. For example, errCode -4 posts nothing and only finishes.
            var mess:String?=null
            JsPayStateBean().let { bean ->
                when(resp.errCode){
                    0 -> {
                        mess=getString(StringRes2.toast_pay_success)
                        // isSuccess is set only on this branch, so the failure and cancel events
                        // carry the bean with isSuccess left as constructed.
                        bean.isSuccess = true
                    }
                    -1 -> {
                        mess=getString(StringRes2.toast_pay_falue)

                    }
                    -2 -> {
                        mess= getString(StringRes2.toast_pay_cancel)
                    }

                }
                mess?.let {
                    // The cast relies on COMMAND_PAY_BY_WX responses being PayResp instances.
                    bean.exData =(resp as PayResp).extData
                    eventPost(6, bean)
                    ToastDialog.show(it)
                }
            }

        }
        finish()
    }

}
