/*
 * Holds the new-user gift flag key and saves string values under any key through getSpf,
 * committing each write at once.
 */
package com.melrenia.des.common

import com.melrenia.des.utils.getSpf

/**
 * 新手礼包相关SharedPreferences管理
 */
object NewGiftPrefs {
    // ========== 新手礼包相关 ==========
    /** 是否显示新手礼包的键 */
    val newGiftKey = "is_show_new_gift"

    /**
     * 保存新手礼包相关数据
     */
    fun saveValue(key: String, value: String) {
        getSpf().putString(key, value).commit()
    }
}
