/*
 * Reads and writes string and boolean preferences through getSpf, and holds the key names for the
 * token, entry, dn and auth values.
 */
package com.melrenia.des.common

import com.melrenia.des.utils.getSpf

object AppPrefs {
    val tokenKey = "remark_token"
    private val lessPermissKey = "remark_less_perimiss"
    private val pIdKey = "remark_P_ID"
    val entryKey = "spf_entry"
    val dnKey = "local_dn"
    val authTokenKey = "remark_token_AUTH"

    // ========== 读取方法 ==========
    fun readPref(key: String): String {
        // A missing key, a stored null and any exception all return an empty string, so callers
        // cannot tell these cases apart.
        try {
            return getSpf().getString(key, "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // ========== 功能开关 ==========
    fun isNightMode(): Boolean = getSpf().getBoolean("spf_night_mode", false)

    // ========== 写入方法 ==========
    fun writePref(data: String?, spfName: String) {
        // The value comes first and the key second, which is the reverse of writeBoolPref; each
        // write is committed at once.
        getSpf().putString(spfName, data).commit()
    }

    fun writeBoolPref(spfName: String, data: Boolean) {
        getSpf().putBoolean(spfName, data).commit()
    }

    /** Function forms of the key properties. */
    @JvmName("tokenKeyOf") fun getTokenKey() = tokenKey
    @JvmName("entryKeyOf") fun getEntryKey() = entryKey
    @JvmName("dnKeyOf") fun getDnKey() = dnKey
}
