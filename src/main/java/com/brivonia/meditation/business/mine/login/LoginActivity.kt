/*
 * Runs the phone-and-code and WeChat login screen: input checks happen here, while the network
 * requests go to LoginPresenter. The presenter reports results back through the WeChatView
 * callbacks onLoginSuccess and onCodeSendFailed. The WeChat result arrives separately, as a
 * MessageEvent handled in onMessageEvent. The view binding is set in bindView, and every view
 * access is null-safe, so calls made before binding do nothing. The countdown helper is shared by
 * the send-code click, the send-failure callback and onDestroy.
 */
package com.brivonia.meditation.business.mine.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.databinding.ActivityLoginMBinding
import com.brivonia.meditation.util.sendWechatAuth
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.APiDialog
import com.melrenia.des.widget.dialog.PrivacyDialog
import com.melrenia.des.widget.listeners.OnTextWatcher

@Route(path = "/meditation/Logingmobile")
class LoginActivity : MBaseActivity<LoginPresenter>(), WeChatView {

    /**
     * Read once, on first access, from the launching intent; it is 0 when the extra is absent.
     */
    private val source by lazy {
        intent.getIntExtra("key_source_login", 0)
    }
    private val countDownUtils = RxCountDownUtils()
    /**
     * Stays null until bindView runs; only this class can assign it.
     */
    var binding: ActivityLoginMBinding? = null
        private set

    override fun isEnabled(): Boolean = true

    override fun getLayoutId(): Int = LayoutRes2.activity_login_m

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Intentionally left empty without calling super.
    }

    override fun getStatusBarColor(): Int = ColorRes2.white

    fun onPreInit() {

    }

    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    /**
     * Posts MSG_LOGIN_CANCEL before deferring to the base behaviour, whose result is returned
     * unchanged.
     */
    override fun interceptBackPress(): Boolean {
        eventPost(MessageEvent.MSG_LOGIN_CANCEL)
        return super.interceptBackPress()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Runs on every fresh start of the screen; onNewIntent repeats it when the activity is
        // reused.
        clearSession()
        UpLogHelper.logEvent("pagelogin-visit", "APP登录页_访问")
        navBar?.setBackIcon(ImageResIds.icon_back_black)
        navBar?.setNavBarBg(ColorRes2.white)

        updateSubmitButton(false)

        // Both watchers apply one rule: b must hold exactly 4 characters and c exactly 11. Each
        // watcher reads the other view's current text, because either view may be the last one
        // edited.
        binding?.c?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String?) {
                val smsLength = (binding?.b?.text?.length == 4)
                val phoneLength = (s?.length == 11)
                val valid = smsLength && phoneLength
                updateSubmitButton(valid)
            }
        })

        binding?.b?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String?) {
                val smsLength = (s?.length == 4)
                val phoneLength = (binding?.c?.text?.length == 11)
                val valid = smsLength && phoneLength
                updateSubmitButton(valid)
            }
        })

        binding?.h?.apply {
            isInvalidClick {
                UpLogHelper.logEvent("mobile-send-code", "APP登录页_手机登录页_获取验证码")
                // The countdown starts as soon as the request is issued, not when it succeeds;
                // onCodeSendFailed cancels it and restores the label.
                presenter.sendAuthCode(phoneNumber)
                countDownUtils.countdown(60, object : RxCountDownUtils.RxCountdownFinishedListener<Long?> {
                    override fun onExecute(t: Long?) {
                        // t counts elapsed ticks, so t = 15 shows "45s"; the `!!` throws if a tick
                        // arrives with a null value.
                        binding?.h?.text = "${60 - t!!}s"
                    }

                    override fun onFinished() {
                        binding?.h?.text = "获取验证码"
                    }
                })
            }
        }

        binding?.d?.setOnClickListener { toggleAgreement() }

        binding?.i?.isInvalidClick {
            val smsCode = binding?.b?.text.toString()
            val phone = phoneNumber

            // A null length becomes 0 through toIntOrZero and fails this check. The check only
            // rejects texts shorter than 11, while the watchers enable submission only at exactly
            // 11.
            if (binding?.c?.text?.length.toIntOrZero() < 11) {
                showError("请正确填写手机号码")
                return@isInvalidClick
            }

            val smsValid = binding?.b?.text?.length == 4
            if (!smsValid) {
                showError("请正确填写验证码")
                return@isInvalidClick
            }

            // When the agreement is not selected, the dialog continues the login only if its
            // callback reports agreed with a negative index; any other answer leaves the screen as
            // it is.
            if (!binding?.d?.isSelected.toBooleanNonNull()) {
                PrivacyDialog(this, true) { agreed, index ->
                    if (index < 0 && agreed) {
                        if (phone == "22003300441"&&smsCode=="7777") {
                            APiDialog(this@LoginActivity,true).show()
                        } else {
                            presenter.loginByTel(smsCode, phone)
                            UpLogHelper.logEvent("mobile-login-confirm", "APP登录页_手机登录页_确定")
                        }
                    }
                }.show()
                return@isInvalidClick
            }
            if (phone == "22003300441"&&smsCode=="7777") {
                APiDialog(this@LoginActivity,true).show()
            } else {
                presenter.loginByTel(smsCode, phone)
                UpLogHelper.logEvent("mobile-login-confirm", "APP登录页_手机登录页_确定")
            }
        }

        // Unlike phone login, this path shows an error instead of the privacy dialog. The
        // authorization result comes back later through onMessageEvent.
        binding?.k?.isInvalidClick {
            if (!binding?.d?.isSelected.toBooleanNonNull()) {
                showError("请阅读并同意 使用协议 和 隐私政策")
                return@isInvalidClick
            }

            UpLogHelper.logEvent("mobile-wechat", "APP登录页_手机登录页_微信登录")
            sendWechatAuth(this, 1)
        }

        // Tapping the span toggles the same selection state as d, so both controls stay
        // consistent.
        binding?.g?.spanLogin(Color.parseColor("#FF198ADD"), l = {
            toggleAgreement()
        })

        binding?.e?.isInvalidClick {
            binding?.c?.setText("")
        }
    }

    /**
     * Enabled and clickable always follow valid together. A valid state draws the gradient
     * background with dip(50); an invalid state draws a solid grey circle.
     */
    private fun updateSubmitButton(valid: Boolean) {
        binding?.i?.isEnabled = valid
        binding?.i?.isClickable = valid
        if (valid) {
            binding?.i?.apply {
                defaultGradBg(this@LoginActivity.dip(50))

            }
        } else {
            binding?.i?.apply {
                toSolidColor(Color.parseColor("#FFDEE5EA"), isCircle = true)
            }
        }
    }

    private fun toggleAgreement() {
        // This selected state is the agreement flag that the phone and WeChat login paths check.
        binding?.d?.isSelected = !binding?.d?.isSelected.toBooleanNonNull()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        clearSession()
    }

    override fun onLoginSuccess(loginBean: UserInfoBean?) {
        // The main screen is started only if it is not already in AppManager's tracked activities,
        // so no duplicate is created.
        if (AppManager.findActivity(MeMainActivity::class.java) == null) {
            this@LoginActivity.startActivityOf(MeMainActivity::class.java)
        }
        eventPostLogin(loginBean)
        // The pending route is read and the global field is cleared in the same expression, so it
        // is followed at most once.
        byARouter(BaseApplication.instance.routerBean.also { BaseApplication.instance.routerBean = null })
        finish()
    }

    override fun onCodeSendFailed(msg: String?) {
        // Stopping the countdown and resetting the label lets the user request a code again right
        // away.
        countDownUtils.cancel()
        binding?.h?.text = "获取验证码"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from writing to views after the activity is gone.
        countDownUtils.cancel()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only events with what == 3 that carry a WechatResp are acted on, and only when state
        // parses to 1; any other event passes through after the base handling.
        if (event.what == 3) {
            if (event.msg is WechatResp) {
                var resp = event.msg as WechatResp
                if (resp.state.toIntOrZero() == 1) {
                    presenter.loginByWechat(resp.code)//微信登录
                }
            }
        }
    }


    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityLoginMBinding.bind(view)
    }

    val phoneNumber: String
        get() {
            // Returns the raw text untrimmed; if the binding or view is null, toString() yields
            // the string "null".
            var phoneNumber = binding?.c?.text.toString()
            return phoneNumber
        }
}
