package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LiveLotteryOpenBean {
    @Id
    var boxId: Long? = null

    var liveConfigId: String? = null
    var endTimeLong: Long? = null
    var userkey: String? = null
    var lotteryConfigId: String? = null
}
