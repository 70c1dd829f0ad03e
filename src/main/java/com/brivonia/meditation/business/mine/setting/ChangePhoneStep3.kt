/*
 * Collects a new phone number for the change-phone flow. tvNext is marked selected only while the
 * input has exactly 11 characters. A click on a selected button asks the presenter to send a code
 * to that number, and its callback opens ChangePhoneStep2. The number and a mode go along as
 * intent arguments.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.view.View
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivityChangePhoneStep3MBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.onAfterTextChanged
import com.melrenia.des.common.UserInfoStore

class ChangePhoneStep3:MBaseActivity<StepPresenter>(),VersionListener {

    private var binding: ActivityChangePhoneStep3MBinding? = null
    private val layoutId = R.layout.activity_change_phone_step3_m
    override fun getLayoutId(): Int  = layoutId

    override fun createPresenter(): StepPresenter = StepPresenter(this)

    override fun initView() {
        navBar?.setTitle("绑定新手机号")
        binding?.etPhone?.isFocusable = true
        binding?.etPhone?.requestFocus()
        binding?.tvNext?.setTextColor(colorRes(R.color.alpha_45_white))
        binding?.tvNext?.defaultGradBg(isOval = true)
        // Only the length is checked here, so 11 characters of any kind select the button.
        binding?.etPhone?.onAfterTextChanged { binding?.tvNext?.isSelected = it?.length == 11 }
        binding?.tvNext?.setOnClickListener {
            // Read at click time, so it holds whatever the field shows when the user taps.
            val tel = binding?.etPhone?.text.toString()
            if (it.isSelected){
                presenter?.sendAuthCode(tel) {
                    // A "soure" of 1 sends ChangePhoneStep2 down its changeBindMobile path, titled
                    // 绑定新手机号, and 3 (no number bound yet) down its bindTel path. The phone extra
                    // is reused there for resending the code and for the update.
                    val source = if (UserInfoStore.getCachedUser()?.mobile.isNullOrEmpty()) 3 else 1
                    // These keys must match what ChangePhoneStep2 reads, including the "soure"
                    // spelling. Otherwise it falls back to source 0 or gets a null phone.
                    val params = arrayOf<Pair<String, Any?>>("phone" to tel, "soure" to source)
                    val intent = Intent(this, ChangePhoneStep2::class.java)
                    fillIntentArguments(intent, params)
                    startActivity(intent)
                }
            }else{
                // An unselected button means the number does not have 11 characters, so no code is
                // requested.
                showError("请填写手机号")
            }
        }

    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep3MBinding.bind(view)
    }

}
