/*
 * Maps a pair of log-upload status numbers to a message on the settings view. It then calls
 * showLoading whatever the outcome, and a null view turns each call into a no-op.
 */
package com.brivonia.meditation.business.mine.setting

internal class UploadResultHandler(
    private val presenter: SettingPresenter,
) : (Int, Int) -> Unit {
    override fun invoke(callState: Int, code: Int) {
        // The recognised pairs are (-2,-2), (-1,4) and (-1,-1). callState -100 shows the code
        // itself, and any other pair shows no message.
        if (callState == -2 && code == -2) {
            (presenter.mvpView as SettingView?)?.showError("未找到相关日志提交")
        } else if (callState == -1 && code == 4) {
            (presenter.mvpView as SettingView?)?.showError("日志提交成功")
        } else if (callState == -1 && code == -1) {
            (presenter.mvpView as SettingView?)?.showError("日志提交失败，请重试")
        } else if (callState == -100) {
            (presenter.mvpView as SettingView?)?.showError("后台返回码:$code")
        }
        (presenter.mvpView as SettingView?)?.showLoading()
    }
}
