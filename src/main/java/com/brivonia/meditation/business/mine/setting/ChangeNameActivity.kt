/*
 * Lets the user edit their nickname: the field is prefilled from the cached user, and saving sends
 * the text through SettingPresenter.changeName. Only inside that call's callback is the cached
 * user updated and saved. The callback then posts MSG_UPDATE_USERINFO so other pages can refresh,
 * and finishes the page.
 */
package com.brivonia.meditation.business.mine.setting

import android.view.View
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.databinding.ActivityChangenameMBinding
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.MessageEvent

class ChangeNameActivity : MBaseActivity<SettingPresenter>(), SettingView {
    override fun getLayoutId(): Int = LayoutRes2.activity_changename_m

    var binding: ActivityChangenameMBinding? = null
        private set

    override fun initView() {
        binding?.etNickname?.setText(UserInfoStore.getCachedUser()?.nickname)
        navBar?.setTitle("修改昵称")
        // Puts the cursor after the prefilled name, so typing adds to the end of it.
        binding?.etNickname?.setSelection(binding?.etNickname?.text?.length.toIntOrZero())
        binding?.tvSave?.defaultGradBg()
        binding?.etNickname?.cornerColor(
            colorRes(ColorRes2.clor_bg),
            dip(12),
            dip(12),
            dip(12),
            dip(12)
        )
        binding?.tvSave?.setOnClickListener { onSaveClick(it) }
        binding?.ivClear?.setOnClickListener { onClearClick(it) }
    }

    override fun createPresenter(): SettingPresenter = SettingPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangenameMBinding.bind(view)
    }

    override fun onRetry3() {

    }

    private fun onSaveClick(view: View) {
        // Only an empty field is refused; whitespace counts as text, so a name of two spaces has
        // length 2 and is sent.
        if (binding?.etNickname?.text?.length.toIntOrZero() > 0) {
            presenter?.changeName(binding?.etNickname?.text.toString()) {
                showError("更新成功")
                // Writes the same text into the cached user in place and saves it back, so later
                // reads of UserInfoStore show the new name without a refetch.
                UserInfoStore.getCachedUser()?.apply {
                    nickname = binding?.etNickname?.text.toString()
                }.let {
                    UserInfoStore.saveUserInfo(it)
                }
                eventPost(MessageEvent.MSG_UPDATE_USERINFO)
                finish()
            }
        } else {
            showError("没有输入昵称，请重新填写")
        }
    }

    private fun onClearClick(view: View) {
        binding?.etNickname?.setText("")
    }

}
