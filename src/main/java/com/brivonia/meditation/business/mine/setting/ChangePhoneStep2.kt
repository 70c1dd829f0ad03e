/*
 * Collects a 4-digit verification code for a phone number and acts on it according to the "soure"
 * extra. A source of 0 verifies the code for the current login and moves on to ChangePhoneStep3. A
 * source of 3 binds the passed number, and any other source changes the bound number. In both of
 * those cases the cached user's mobile is updated and SettingActivity opens. A main-looper handler
 * runs a 60-second countdown on tvGetCode, started in initView and restarted after each successful
 * resend. tvNext's selected state is set by code entry and checked on click before any presenter
 * call.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivityChangePhoneStep2MBinding
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.setMidPhone

class ChangePhoneStep2:MBaseActivity<StepPresenter>(),VersionListener {

    /**
     * Stays null until bindView runs, so every view access uses safe calls and is skipped before
     * binding.
     */
    var binding: ActivityChangePhoneStep2MBinding? = null
        private set
    private val layoutId = R.layout.activity_change_phone_step2_m
    override fun getLayoutId(): Int  = layoutId

    /**
     * The key is spelled "soure", matching what ChangePhoneStep3 writes. If the extra is missing,
     * the value is 0, the old-number mode.
     */
    val source by lazy { intent.getIntExtra("soure",0) }
    val phone by lazy{ intent.getStringExtra("phone") }
    /**
     * Seconds left. Starting from 60, the first tick leaves 59 and shows "59s…", and the 60th tick
     * reaches 0.
     */
    var count = 60

    override fun createPresenter(): StepPresenter = StepPresenter(this)

    // Counts down once per second until the code can be requested again
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0x01) {
                count--
                if (count==0){

                    binding?.tvGetCode?.text = "重新获取验证码"
                    binding?.tvGetCode?.setTextColor(Color.parseColor("#FF198ADD"))
                }else{
                    binding?.tvGetCode?.setTextColor(Color.parseColor("#ff969cb3"))
                    binding?.tvGetCode?.text = "${count}s后可以重新获取验证码"
                    sendEmptyMessageDelayed(0x01, 1000)
                }

            }

        }
    }

    override fun initView() {
        if (source==0){
            navBar?.setTitle("旧手机号验证")
            binding?.tvNext?.text = "下一步"
        }else{
            navBar?.setTitle("绑定新手机号")
            binding?.tvNext?.text = "完成"
        }
        // Starts the countdown one second after the screen opens; no code is requested here.
        handler.sendEmptyMessageDelayed(0x01, 1000)
        binding?.tvPhone?.text = "+86 ${setMidPhone(phone.empty)}"
        binding?.verifyCode?.setInputCompleteListener { text, s ->

            binding?.tvNext?.isSelected = s.length==4
            if (s.length==4){
                binding?.tvNext?.setTextColor(Color.WHITE)
                binding?.tvNext?.defaultGradBg()
            }else{
                binding?.tvNext?.setTextColor(colorRes(R.color.alpha_45_white))
                binding?.tvNext?.defaultGradBg(isOval = true)
            }

        }
        // Sets the initial look to the same state the listener uses for incomplete input.
        binding?.tvNext?.setTextColor(colorRes(R.color.alpha_45_white))
        binding?.tvNext?.defaultGradBg(isOval = true)
        binding?.tvNext?.setOnClickListener {
            if (it.isSelected){
                if (source==0){
                    presenter?.verifyLoginCode(binding?.verifyCode?.content.empty) {
                        // The callback's value is treated as an error, so only a null or empty
                        // result counts as success. Otherwise nothing else happens here.
                        if (it.isNullOrEmpty()) {
                            startActivity(Intent(this, ChangePhoneStep3::class.java))
                        }
                    }
                }else if (source==3){
                    presenter?.bindTel(binding?.verifyCode?.content.empty, phone.empty) {
                        if (it.isNullOrEmpty()) {
                            // Updates the cached user so the stored mobile matches the new number.
                            // If no user is cached, user is null and saveUserInfo receives null.
                            UserInfoStore.apply {
                                val user = getCachedUser()
                                user?.mobile = phone
                                saveUserInfo(user)
                            }
                            startActivity(Intent(this, SettingActivity::class.java))
                        }
                    }
                }else{
                    presenter?.changeBindMobile(binding?.verifyCode?.content.empty, phone.empty) {
                        if (it.isNullOrEmpty()) {
                            UserInfoStore.apply {
                                val user = getCachedUser()
                                user?.mobile = phone
                                saveUserInfo(user)
                            }
                            startActivity(Intent(this, SettingActivity::class.java))
                        }
                    }
                }
            }else{
                showError("请填写验证码")
            }

        }
        binding?.tvGetCode?.setOnClickListener {
            if (source==0){
                presenter?.sendLoginCode {
                    if (it.isNullOrEmpty()) {
                        count = 60
                        // Removing pending ticks before posting keeps a single tick chain; two
                        // chains would take two seconds off per second.
                        handler.removeMessages(0x01)
                        handler.sendEmptyMessageDelayed(0x01, 1000)
                    }
                }
            }else {
                presenter?.sendAuthCode(phone.empty) {
                    if (it.isNullOrEmpty()) {
                        count = 60
                        handler.removeMessages(0x01)
                        handler.sendEmptyMessageDelayed(0x01, 1000)
                    }
                }
            }
        }

    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep2MBinding.bind(view)
    }

    override fun onDestroy() {
        // Drops pending ticks so the handler does not touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
