/*
 * Keeps a list of user keys in a LastWorkStateBean, stored as JSON under "spf_chat_warn" in spf.
 * Each call reads the stored JSON again, and putInList saves changes back through update.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.LastWorkStateBean

object ManageWarn {

    fun isContainUser(userKey: String?): Boolean {
        val state: LastWorkStateBean? = lastWordState()
        return state?.listUserId?.contains(userKey).toBooleanNonNull()
    }

    fun lastWordState(): LastWorkStateBean? {
        val json = spf.getString("spf_chat_warn", "{}")
        return if (json != null) fromJson(json, LastWorkStateBean::class.java) else null
    }

    fun putInList(userKey: String?) {
        val state: LastWorkStateBean? = lastWordState()
        // A null or empty list is replaced so add has a list to use; a null state skips this step
        // and the next check.
        if (state?.listUserId.isNullOrEmpty()) state?.listUserId = arrayListOf()
        // Duplicate keys and null or empty keys are not added, and in those cases nothing is
        // written back.
        if (state?.listUserId?.contains(userKey) == false && !userKey.isNullOrEmpty()) {
            state.listUserId?.add(userKey)
            update(state)
        }
    }

    fun update(bean: LastWorkStateBean?) {
        bean?.let { spf.putString("spf_chat_warn", toJson(it)).commit() }
    }
}
