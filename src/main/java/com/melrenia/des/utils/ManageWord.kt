/*
 * Stores a LastWorkStateBean as JSON under "spf_line_state" in spf. The bean holds a last state
 * string, its save time and a list of user keys; the list methods work like ManageWarn's but use
 * this key.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.LastWorkStateBean

object ManageWord {
    fun isContainUser(userKey: String?): Boolean {
        val state: LastWorkStateBean? = lastWordState()
        return state?.listUserId?.contains(userKey).toBooleanNonNull()
    }

    fun lastWordState(): LastWorkStateBean? {
        val json = spf.getString("spf_line_state", "{}")
        return if (json != null) fromJson(json, LastWorkStateBean::class.java) else null
    }

    fun putInList(userKey: String?) {
        val state: LastWorkStateBean? = lastWordState()
        if (state?.listUserId.isNullOrEmpty()) state?.listUserId = arrayListOf()
        if (state?.listUserId?.contains(userKey) == false && !userKey.isNullOrEmpty()) {
            state.listUserId?.add(userKey)
            update(state)
        }
    }

    /**
     * Builds a new bean, so the saved listUserId is not copied into it. If "a" is saved,
     * update("a") returns early and update("b") writes a new bean. A null type always writes,
     * because isSame needs a non-null type.
     */
    fun update(type: String?) {
        val isSame = (type != null && lastWordState()?.lastState == type)
        if (isSame) return
        val lastWork: LastWorkStateBean? = LastWorkStateBean()
        lastWork?.lastSaveTime = System.currentTimeMillis()
        lastWork?.lastState = type
        lastWork?.let { spf.putString("spf_line_state", toJson(it)).commit() }
    }

    fun update(bean: LastWorkStateBean?) {
        bean?.let { spf.putString("spf_line_state", toJson(it)).commit() }
    }
}
