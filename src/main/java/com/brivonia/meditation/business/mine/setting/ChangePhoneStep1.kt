/*
 * First step of changing the bound phone number: it shows the cached number masked, and the next
 * button asks StepPresenter to send a login code. Once that call's callback runs, ChangePhoneStep2
 * opens with the unmasked number under the "phone" key.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.view.View
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.databinding.ActivityChangePhoneStep1MBinding
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.getEmpty

class ChangePhoneStep1 : MBaseActivity<StepPresenter>(), VersionListener {
    override fun getLayoutId(): Int = LayoutRes2.activity_change_phone_step1_m

    private var binding: ActivityChangePhoneStep1MBinding? = null

    override fun initView() {
        navBar?.setTitle("更换手机号")
        val tel = UserInfoStore.getCachedUser()?.mobile.getEmpty()
        // Keeps the first 3 and last 4 characters, e.g. 13812345678 becomes +86 138****5678;
        // numbers of 3 characters or fewer leave the text unchanged.
        if (tel.length > 3) {
            val str1 = tel.substring(0, 3)
            val str2 = tel.substring(tel.length - 4, tel.length)
            binding?.tvPhone?.text = "+86 $str1****$str2"
        }
        binding?.tvNext?.defaultGradBg()
        binding?.tvNext?.setOnClickListener { onChangePhoneClick(it, tel) }
    }

    override fun createPresenter(): StepPresenter = StepPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep1MBinding.bind(view)
    }

    private fun onChangePhoneClick(view: View, tel: String) {
        val user = UserInfoStore.getCachedUser()
        val mobile = user?.mobile
        // A mobile that is missing, or equal to the user's openUserId, is refused with an error
        // instead of sending a code.
        if (mobile != null && mobile != user?.openUserId) {
            presenter?.sendLoginCode {
                val intent = Intent(this@ChangePhoneStep1, ChangePhoneStep2::class.java)
                fillIntentArguments(intent, arrayOf("phone" to tel))
                this@ChangePhoneStep1.startActivity(intent)
            }
        } else {
            showError("手机登录用户不允许解绑手机")
        }
    }
}
