package com.brivonia.meditation.business.mine.setting

/**
 * A page as SettingPresenter sees it: an ActionCallback that may also show a new avatar (only the
 * settings page uploads one).
 */
interface SettingView : ActionCallback {
    fun updateAvatar(url: String) {}
}
