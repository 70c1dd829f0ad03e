/*
 * Runs after a successful bind call. It shows a message, forwards the returned value, stores msg
 * as the cached user's unionid, posts event 11, saves the user and then calls the view's onRetry3.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.utils.eventPost

internal class BindWechatSuccessHandler(
    private val presenter: SettingPresenter,
    private val onSuccess: (String) -> Unit,
    private val msg: String,
) : (String) -> Unit {
    override fun invoke(value: String) {
        (presenter.mvpView as SettingView?)?.showError("绑定成功")
        onSuccess(value)
        // If no user is cached, bean is null, so the unionid write is skipped and saveUserInfo
        // receives null.
        val bean = UserInfoStore.getCachedUser()
        bean?.unionid = msg
        eventPost(11)
        UserInfoStore.saveUserInfo(bean)
        (presenter.mvpView as SettingView?)?.onRetry3()
    }
}
