/*
 * Reduces a user record to its nickname for the callback. A null record passes null on, so the
 * callback must accept null.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.model.UserInfoBean

internal class LatestWechatUserHandler(
    private val onSuccess: (String?) -> Unit,
) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        onSuccess(bean?.nickname)
    }
}
