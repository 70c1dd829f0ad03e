/*
 * Lets a signed-in user confirm account cancellation with a four-character code sent to their
 * cached mobile number. CancelPresenter makes the network calls. initView requests a code right
 * away and starts a 60-second main-thread countdown that gates the resend link. Submit sends the
 * entered code to requestCancel, and on success the user is logged out, sent to mobile login and
 * the activity finishes. The countdown counter is shared by the handler, the resend click and
 * onDestroy, which must clear pending ticks.
 */
package com.melrenia.des.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.evnevel.kcr.baselibs.databinding.ActivityCancelUBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.widget.views.verify.VerifyEditText
import app.resources.ColorRes2
import app.resources.LayoutRes2
import app.resources.ResourceIds

class CancelCountActivity : TitleActivity<CancelPresenter>(), SettingsViewContract {

    /**
     * Assigned in bindView; every UI step uses ?. so it is skipped while this is null.
     */
    var binding: ActivityCancelUBinding? = null
        private set

    override fun isEnabled(): Boolean = true


    override fun getLayoutId(): Int = LayoutRes2.activity_cancel_u
    override fun createPresenter(): CancelPresenter = CancelPresenter(this)

    override fun initView() {

        presenter?.sendLoginCode {}

        navBar?.setTitle("注销帐号")

        // appType 3 gets the dark palette with translucent white text and lines; any other value
        // gets the light palette.
        if (ARouterUtil.appType == 3){
            binding?.containerLayout?.setBackgroundColor(Color.parseColor("#FF2B374F"))
            binding?.tvCancelTitle?.setTextColor(colorRes(this,ColorRes2.alpha_40_white))
            binding?.tvPhone?.setTextColor(Color.WHITE)
            binding?.vetCode?.setmCursorDrawable(ResourceIds.edit_cursor_shape_code_m)
            binding?.vetCode?.setLineDefaultColor(colorRes(this,ColorRes2.alpha_15_white))
            binding?.vetCode?.setLineFocusColor(colorRes(this,ColorRes2.alpha_70_white))
            binding?.tvPhoneCode?.setTextColor(colorRes(this,ColorRes2.alpha_45_white))
        }else{
            binding?.containerLayout?.setBackgroundColor(Color.WHITE)
            binding?.tvCancelTitle?.setTextColor(colorRes(this,ColorRes2.text_main))
            binding?.tvPhone?.setTextColor(colorRes(this,ColorRes2.text_main))
            binding?.vetCode?.setmCursorDrawable(ResourceIds.edit_cursor_shape_code)
            binding?.vetCode?.setLineFocusColor(colorRes(this,ColorRes2.alpha_70_black))
            binding?.vetCode?.setLineDefaultColor(colorRes(this,ColorRes2.alpha_15_black))
            binding?.tvPhoneCode?.setTextColor(colorRes(this,ColorRes2.text_sub_main))
        }

        // The first tick arrives after one second and takes the counter from 60 to 59.
        countdownHandler.sendEmptyMessageDelayed(1,1000)

        val user  = UserInfoStore.instance.cachedUser
        // getEmpty covers a missing user or mobile before setMidPhone formats the number.
        val phone = getEmpty(user?.mobile)
        binding?.tvPhone?.text = "+86 ${setMidPhone(phone)}"

        // The selected state that updateSubmitState sets here is what onSubmitClick later checks.
        binding?.vetCode?.setInputCompleteListener { view, content ->
            updateSubmitState(view,content)
        }
        binding?.tvPhotoNext?.setTextColor(colorRes(this,ColorRes2.alpha_45_white))
        binding?.tvPhotoNext?.let { defaultGradBg(it, isBorder = true) }


        binding?.tvPhotoNext?.setOnClickListener(this::onSubmitClick)

        binding?.tvPhoneCode?.setOnClickListener(this::onResendClick)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityCancelUBinding.bind(view)
    }

    private fun updateSubmitState(view: VerifyEditText, content: String) {
        // The button is selected only at exactly four characters: "123" leaves it grey and
        // bordered, and "1234" gives white text on a filled background.
        binding?.tvPhotoNext?.isSelected = content.length == 4
        if (content.length == 4){
            binding?.tvPhotoNext?.setTextColor(Color.WHITE)
            binding?.tvPhotoNext?.let { defaultGradBg(it) }
        }else{
            binding?.tvPhotoNext?.setTextColor(colorRes(this, ColorRes2.alpha_45_white))
            binding?.tvPhotoNext?.let { defaultGradBg(it, isBorder = true) }
        }
    }


    /**
     * 0 means resend is allowed, and onResendClick sets it back to 60.
     */
    var countdownSeconds = 60
    val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Each tick decrements once. At 0 the chain stops without rescheduling; otherwise it
            // shows the seconds left and posts the next tick.
            if (msg.what == 1) {
                countdownSeconds--
                if (countdownSeconds == 0) {
                    binding?.tvPhoneCode?.text = "重新获取验证码"
                    binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FF198ADD"))
                } else {
                    binding?.tvPhoneCode?.setTextColor(Color.parseColor("#ff969cb3"))
                    binding?.tvPhoneCode?.text = "${countdownSeconds}s后可以重新获取验证码"
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    private fun onResendClick(view: View) {
        if (countdownSeconds > 0) return
        presenter?.sendLoginCode {
            // a null or empty result means the code was sent, so the countdown restarts
            if (it.isNullOrEmpty()){
                countdownSeconds = 60
                // Dropping any pending tick first keeps a single countdown chain running.
                countdownHandler.removeMessages(1)
                countdownHandler.sendEmptyMessageDelayed(1, 1000)
            }
        }

    }

    override fun onDestroy() {
        // Clears pending ticks so the handler stops touching views after destruction.
        countdownHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun onSubmitClick(view: View) {
        if (view.isSelected){
            presenter?.requestCancel(binding?.vetCode?.content){
                // requestCancel invokes this only on success, so a failed request leaves the user
                // on this screen.
                logout(false)
                ARouterUtil.toLoginMobile(0)
                finish()
            }

        }else{
            showError("请填写验证码")
        }
    }
}
