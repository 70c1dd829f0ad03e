package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MqttConfigBean {
    var clientId: String? = null
    var clientPassword: String? = null
    var clientUserName: String? = null
    var groupId: String? = null
    var host: String? = null
    var instanceId: String? = null
    var parentTopic: String? = null

    @Id
    var boxId: Long? = null

    var roomSubTopics: List<String>? = null
    var userKey: String? = null
}
