/*
 * Reads the stored dn value once on first access and keeps it, so later changes to it are not
 * seen.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.AppPrefs

/**
 * UUID Dn，延迟获取
 */
val uuid_dn by lazy {
    AppPrefs.getString(AppPrefs.getDnKey()).getEmpty()
}
