/*
 * Keeps the current user in a memory cache backed by an ObjectBox box. loadUserInfo fills the
 * cache from the first stored record, and saveUserInfo replaces both the box contents and the
 * cache. userInfo and getCachedUser read only the cache, so they return null until a load or save
 * has run.
 */
package com.melrenia.des.common

import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.getSpf

import database.ObjectBoxManager

object UserInfoStore {
    val userInfoKey = "local_userinfo"
    //用户缓存
    var cachedUser: UserInfoBean? = null
        private set

    @JvmName("cachedUserOf")
    fun getCachedUser(): UserInfoBean? = cachedUser

    val instance get() = this

    /**
     * 加载本地相关用户信息
     */
    fun loadUserInfo() {
        // Once the cache is non-null, later calls do nothing and never reread the box.
        if (null == cachedUser) {
            val box = ObjectBoxManager.getUserInfoBox()
            if ((box?.count() ?: 0L) > 0L) {
                val box = ObjectBoxManager.getUserInfoBox()
                val query = box?.query()?.build()
                val data = query?.find()

                if (!data.isNullOrEmpty()) {
                    val userInfo = data.first()
                    cachedUser = userInfo
                }
            }
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(user: UserInfoBean?) {
        val box = ObjectBoxManager.getUserInfoBox()
        // Clearing the box first keeps it to one record, so first() in loadUserInfo finds the
        // saved user.
        box?.removeAll()
        cachedUser = user
        if (null == user) {
            // A null user leaves the box empty and stores an empty string under userInfoKey.
            getSpf().putString(userInfoKey, "").commit()
        } else {
            val box = ObjectBoxManager.getUserInfoBox()
            box?.put(user)
        }
    }

    val userInfo: UserInfoBean?
        /**
         * 读取用户信息
         */
        get() {
            return cachedUser
        }
}
