package com.melrenia.des.common.model

import java.io.Serializable

/**
 * 回调给网页的结果. Open because ARouterExtraBean, JsCallParamsBean and JsCallPlayPaySuccessBean
 * extend it.
 */
open class CallJsBean : Serializable {
    var permission: MutableList<JsCallPermissionBean>? = null

    var periodId: Long? = null

    var available: Boolean? = null

    var shareType: String? = null
}
