/*
 * Holds one recommended entry as a Serializable data class whose fields are all nullable vars
 * defaulting to null. An instance can therefore be built from a partial or empty payload, and it
 * is compared and copied by value.
 */
package com.melrenia.des.common.model

import java.io.Serializable

data class RecommendVoBean(
    /**
     * 业务id
     */
    var businessId : String? = null,
    /**
     * 业务类型
     */
    var businessType : Int? = null,
    /**
     * id
     */
    var id : String? = null,
    /**
     * 状态
     */
    var status : String? = null,
    /**
     * 子业务id
     */
    var subBusinessId : String? = null,
    /**
     * 子业务类型
     */
    var subBusinessType : String? = null,
    /**
     * 图片
     */
    var picture : String? = null,

    var config : String? = null,

    var jumpUrl : String? = null,
    /**
     * 名称
     */
    var name : String? = null,
    /**
     * 展示类型
     */
    var showType : String? = null,
    /**
     * 标题
     */
    var title : String? = null): Serializable
