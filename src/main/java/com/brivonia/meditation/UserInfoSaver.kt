/*
 * On each user info result, binds the push account first and then stores the bean through
 * UserInfoStore.
 */
package com.brivonia.meditation

import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils

/**
 * 获取用户信息成功回调
 */
object UserInfoSaver : Function1<UserInfoBean, Unit> {
    override fun invoke(bean: UserInfoBean) {
        AliChannelUtils.bindPushAccount()
        UserInfoStore.saveUserInfo(bean)
    }
}
