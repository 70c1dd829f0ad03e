/*
 * Builds one shared PreferencesWrapper on first access, reading BaseApplication.appContext at that
 * moment.
 */
package com.melrenia.des.utils

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.PreferencesWrapper

/**
 * PreferencesWrapper，延迟初始化
 */
val spf by lazy {
    PreferencesWrapper(BaseApplication.appContext)
}
