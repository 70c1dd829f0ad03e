package com.melrenia.des.common.model

import java.io.Serializable

/**
 * 路由信息. Open because MsgInfoExtraBean extends it.
 */
open class ARouterBean : Serializable {
    var type: String? = null

    var url: String? = null

    var businessId: String? = null

    var businessType: Int? = null

    // 来源
    var soure: Int? = null

    var eventkey: String? = null

    var eventname: String? = null

    var extra: ARouterExtraBean? = null

    /**
     * The pop that shows this route's progress; runtime only, never serialized.
     */
    @Transient
    var special: Any? = null
}
