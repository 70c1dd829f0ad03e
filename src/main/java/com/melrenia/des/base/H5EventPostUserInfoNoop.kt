/*
 * User-info callback that ignores the bean, even when it is null, and always asks initMqtt to
 * reconnect, discarding errors.
 */
package com.melrenia.des.base

import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.UserInfoBean

internal object H5EventPostUserInfoNoop : (UserInfoBean?) -> Unit {
    override fun invoke(userInfoBean: UserInfoBean?) {
        initMqtt(
            isReconnect = true, errorCallback = H5EventPostIgnoreResultFallback
        )
    }
}
