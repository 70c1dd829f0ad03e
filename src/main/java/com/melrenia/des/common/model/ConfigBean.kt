package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * certs and users come with the config JSON but are not stored with it.
 */
@Entity
class ConfigBean {
    @Id
    var boxId: Long? = null

    var id: Long? = null
    var openGuideVote: Boolean? = null
    var playNew: Boolean? = null
    var userGroupId: String? = null
    var versionCode: Int? = null
    var shareDomain: String? = null
    var sslCheck: Boolean? = null
    var emailRegister: Boolean? = null
    var emailLogin: Boolean? = null
    var activeMiniProgram: String? = null

    @Transient
    var certs: List<CertBean>? = null

    @Transient
    var users: List<CAUserBean>? = null
}
