/*
 * Success handler for an avatar upload. It shows a fixed message through the presenter's view,
 * stores the new avatar on the cached user and saves that user. It then calls onRetry3 on the view
 * and posts the user-info update event.
 */
package com.brivonia.meditation.business.mine.setting

internal class UploadAvatarSuccessLambda(
    private val presenter: SettingPresenter,
    private val avatar: String
) : (String?) -> Unit {

    override fun invoke(stringData: String?) {
        // The view is read again before onRetry3 instead of reused, so each call sees the
        // presenter's current view.
        val mvpView = presenter.mvpView
        mvpView?.showError("更新成功")
        val userInfoStore = com.melrenia.des.common.UserInfoStore.instance
        val cachedUser = userInfoStore.cachedUser
        // The avatar is set only if a cached user exists, but saveUserInfo is called either way.
        cachedUser?.avatar = this.avatar
        userInfoStore.saveUserInfo(cachedUser)
        val mvpView2 = presenter.mvpView
        mvpView2?.onRetry3()
        com.melrenia.des.utils.eventPost(com.melrenia.des.utils.MessageEvent.MSG_UPDATE_USERINFO)
    }
}
