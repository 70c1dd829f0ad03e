package com.melrenia.des.common.model

//申请权限按钮JS回传的参数
data class JsCallApplyRightBean(
    /**申请类型*/
    var type: String? = null,
    var isCheck: String? = null
)
