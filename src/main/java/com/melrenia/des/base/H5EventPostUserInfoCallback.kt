/*
 * Receives fetched user info and reconnects MQTT only when the fetched bean has a non-empty mobile
 * and the local bean held in the ObjectRef has a mobile or an email. Reconnect errors go to a
 * no-op.
 */
package com.melrenia.des.base

import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.UserInfoBean
import kotlin.jvm.internal.Ref

internal class H5EventPostUserInfoCallback(
    val userInfo: Ref.ObjectRef<UserInfoBean>
) : (UserInfoBean?) -> Unit {

    override fun invoke(userInfoBean: UserInfoBean?) {
        val mobile = userInfoBean?.mobile
        // A null bean or a null or empty mobile skips the reconnect. The ObjectRef is read only
        // now, so later changes to it are seen.
        if (mobile.isNullOrEmpty().not()) {
            // 本地用户信息中有手机号或邮箱时才调用
            if (userInfo.element?.mobile.isNullOrEmpty().not() || userInfo.element?.email.isNullOrEmpty().not()) {
                initMqtt(
                    isReconnect = true, errorCallback = H5EventPostIgnoreResult
                )
            }
        }
    }
}
