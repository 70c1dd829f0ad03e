/*
 * Result callback that hands implementers a possibly null UserInfoBean.
 */
package com.melrenia.des.common.web

import callback.ResultCallback
import com.melrenia.des.common.model.UserInfoBean

interface UserInfoCallback : ResultCallback {
    fun onUserInfoReceived(userInfoBean: UserInfoBean?)
}
