/*
 * Stores a user's profile as an ObjectBox entity that is also Serializable. Every property is a
 * nullable var, so a record with missing values can still be built and kept.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import java.io.Serializable

@Entity
class UserInfoBean : Serializable {
    var unionid: String? = null
    var openUserId: String? = null
    var id: String? = null
    var boxId: Long? = null
    var userKey: String? = null
    var deviceType: String? = null
    /**
     * Because registry is a nullable Boolean, null means the value was not given, which is
     * different from false.
     */
    var registry: Boolean? = null
    var userType: String? = null

    var nickname: String? = null
    var gender: String? = null
    var avatar: String? = null
    var extNickname: String? = null

    var mobile: String? = null
    var wechatName: String? = null
    var email: String? = null
    var consultingFee: String? = null //咨询费

    var createTime: String? = null
    var workDay :String? = null
    var timeNow : String? = null

    var userName: String? = null
    var unReadNum : String? = null
}
