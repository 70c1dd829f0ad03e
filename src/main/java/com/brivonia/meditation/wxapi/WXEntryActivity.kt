/*
 * Receives WeChat SDK callbacks, turns them into app events and then closes itself. onCreate and
 * onNewIntent hand the current intent to the SDK, which dispatches to onReq or onResp on this
 * handler. Login, subscribe-message and share responses are copied into a WechatResp and posted
 * through eventPost under a numeric code. On failure, null is posted instead, and failed login or
 * subscribe also shows a toast. Both onReq and onResp end in finish().
 */
package com.brivonia.meditation.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.utils.MessageEvent

class WXEntryActivity: Activity(), IWXAPIEventHandler {
    companion object{
    }
    /**
     * Created in onCreate from the configured app id, so it is set before onNewIntent can run.
     */
    private var api:IWXAPI?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)
        // Exceptions thrown while the SDK parses the launch intent are printed and not rethrown,
        // so onCreate still completes.
        try {
            api?.handleIntent(intent, this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent to the new intent before the SDK parses it.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }



    override fun onReq(req: BaseReq) {
        // Only these two request types are acted on; any other type goes straight to finish.
        when {
            req.type == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX ->
                onGetMessageRequest()
            req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX ->
                openRouteFromMessage(req as ShowMessageFromWX.Req)
        }
        finish()
    }



    override fun onResp(resp: BaseResp) {
        when (resp.type) {

            ConstantsAPI.COMMAND_SENDAUTH -> {//微信登录
                (resp as SendAuth.Resp).apply {
                    // The fields are copied even on failure. Only errCode 0 posts the filled
                    // object under event 3; any other code posts null under the same event, so
                    // listeners still receive a result.
                    WechatResp().apply {
                        code = resp.code
                        state = resp.state
                        url = resp.url
                         errCode=resp.errCode
                    }.let {
                        if (resp.errCode == 0){
                            eventPost(3, it)//微信登录成功
                        }else{
                            eventPost(3, null)
                            // ERR_USER_CANCEL selects the cancellation text, and every other
                            // non-zero code shows the refusal text.
                            val msg= if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                                "登录取消"
                            }else{
                                "不同意授权"
                            }
                            ToastDialog.show(msg)
                        }
                    }
                }
            }
            ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE -> {

                (resp as SubscribeMessage.Resp).apply {
                    WechatResp().apply {
                        reserved=resp.reserved
                        templateId=resp.templateID
                        openId=resp.openId
                        // scene is stored as its string form.
                        scene=resp.scene.toString()
                    }.let {
                        // Success here is judged by a non-null openId rather than by errCode. A
                        // null openId posts null under event 16 and picks the toast text from
                        // errCode, in the same way as login.
                        if (resp.openId!=null){
                            eventPost(16, it)
                        }else{
                            eventPost(16, null)
                            val msg= if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                                "用户取消"
                            }else{
                                "不同意授权"
                            }
                            ToastDialog.show(msg)
                        }
                    }
                }
            }
            // <!--分享等事件-->
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {//分享到微信
                (resp as SendMessageToWX.Resp).apply {
                    WechatResp().apply {
                        openId=resp.openId
                    }.let {
                        // Only openId is copied. errCode 0 posts it, any other code posts null,
                        // and no toast is shown for sharing.
                        if (resp.errCode == 0){

                            eventPost(MessageEvent.MSG_WECHAT_SHARE, it)
                        }else{
                            eventPost(MessageEvent.MSG_WECHAT_SHARE, null)
                        }
                    }
                }
            }

        }

        // Responses of any other type post nothing but still close the activity.
        finish()
    }

    private fun onGetMessageRequest() {
        // 无需处理
    }

    private fun openRouteFromMessage(baseReq: ShowMessageFromWX.Req) {
        // messageExt is URL-decoded before it is opened as a route; for example, %2F in it becomes
        // /.
        val extInfo = Uri.decode(baseReq.message.messageExt)
        ARouterUtil.openRoute(url = extInfo)
    }
}
