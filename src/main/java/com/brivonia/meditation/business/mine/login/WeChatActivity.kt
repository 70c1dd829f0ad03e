/*
 * Runs the WeChat sign-in screen: the user must tick the agreement icon before the WeChat button
 * calls sendWechatAuth with state 2. The auth response later arrives as a MSG_LOGIN_WECHAT event,
 * and its code is handed to LoginPresenter.loginByWechat. The presenter answers through the
 * WeChatView callbacks, and onLoginSuccess moves on to the main page and any pending route. The
 * mobile button forwards loginSource to the phone login route, and closing posts a cancel event
 * before finishing.
 */
package com.brivonia.meditation.business.mine.login

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.databinding.ActivityWechatLoginMBinding
import com.brivonia.meditation.util.sendWechatAuth
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor

@Route(path = "/meditation/WechatActivity")
class WeChatActivity : MBaseActivity<LoginPresenter>(), WeChatView {

    override fun isTitleOverlay(): Boolean = false
    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    override fun getLayoutId(): Int = LayoutRes2.activity_wechat_login_m

    override fun isFullScreen(): Boolean = true

    override fun getStatusBarColor(): Int = ColorRes2.transparent

    override fun isEnabled(): Boolean = true

    /**
     * Read from the intent on first use and defaults to 0 when the extra is absent; it is only
     * passed on to the mobile login route.
     */
    val loginSource by lazy { intent.getIntExtra("key_source_login", 0) }

    /**
     * Set in bindView; every use goes through safe calls, so anything run while it is still null
     * does nothing instead of crashing.
     */
    private var binding: ActivityWechatLoginMBinding? = null

    override fun initView() {
        binding?.tvWechatLogin?.defaultGradBg(dip(50))
        binding?.tvMobileLogin?.toSolidColor(Color.parseColor("#4CFFFFFF"), isPxStrokeW = true)
        binding?.tvWechatLogin?.setOnClickListener { onWechatLoginClick(it) }
        binding?.tvMobileLogin?.setOnClickListener { onMobileLoginClick(it) }
        binding?.ivClose?.setOnClickListener { onCloseClick(it) }
        binding?.ivAgreement?.setOnClickListener { onAgreementBoxClick(it) }
        binding?.tvAgreement?.spanLogin(Color.parseColor("#FF198ADD"), "") { onAgreementSpanClick() }
    }

    /**
     * The order is: toast, open the main page, post the login event, open the route that waited
     * for this login (if any, once), then finish this page last.
     */
    override fun onLoginSuccess(bean: UserInfoBean?) {
        showError("登录成功")
        startActivityOf(MeMainActivity::class.java)
        eventPostLogin(bean)
        // also hands byARouter the value read before the field is cleared, so the stored route is
        // consumed here and cannot fire again on a later login.
        byARouter(BaseApplication.instance.routerBean.also { BaseApplication.instance.routerBean = null })
        finish()
    }

    override fun onLoginError(s: String) {

    }

    override fun onLoginCanceled() {

    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityWechatLoginMBinding.bind(view)
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // 3 carries the WeChat auth response, 2 closes this page
        when (event.what) {
            MessageEvent.MSG_LOGIN_WECHAT -> {
                if (event.msg is WechatResp) {
                    val resp = event.msg as WechatResp
                    // Only a response whose state maps to 2, the same value this page passes to
                    // sendWechatAuth, starts a login; other states are ignored here.
                    if (resp.state.toIntOrZero() == 2) {
                        presenter.loginByWechat(code = resp.code)
                    }
                }
            }
            MessageEvent.MSG_LOGIN -> finish()
        }
    }

    private fun onWechatLoginClick(view: View) {
        // The selected state of the agreement icon is the only record of consent, so WeChat auth
        // stays blocked until toggleAgreement has set it.
        if (binding?.ivAgreement?.isSelected.toBooleanNonNull().not()) {
            showError("请阅读并同意 使用协议 和 隐私政策")
            return
        }
        UpLogHelper.upIndex("pagelogin-wechat", "APP登录页_微信登录")
        sendWechatAuth(this, 2)
    }

    private fun onMobileLoginClick(view: View) {
        UpLogHelper.upIndex("pagelogin-mobile", "APP登录页_手机登录")
        ARouterUtil.toLoginMobile(loginSource)
    }

    private fun onCloseClick(view: View) {
        // Posted so that other listeners learn the login was abandoned, rather than only seeing
        // the page close.
        eventPost(MessageEvent.MSG_LOGIN_CANCEL)
        finish()
    }

    private fun onAgreementBoxClick(view: View) {
        toggleAgreement()
    }

    private fun onAgreementSpanClick() {
        toggleAgreement()
    }

    /**
     * Shared by the icon and the agreement text span, so tapping either one flips the same state
     * that onWechatLoginClick checks.
     */
    private fun toggleAgreement() {
        binding?.ivAgreement?.run {
            isSelected = isSelected.toBooleanNonNull().not()
        }
    }

}
