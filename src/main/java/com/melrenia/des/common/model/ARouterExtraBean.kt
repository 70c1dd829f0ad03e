/*
 * Adds a nullable path string and an ARouterParamBean to CallJsBean.
 */
package com.melrenia.des.common.model

open class ARouterExtraBean : CallJsBean() {
    var path: String? = null
    var params: ARouterParamBean? = null
}
