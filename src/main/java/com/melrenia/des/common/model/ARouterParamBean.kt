/*
 * Carries a flat set of optional values that are all nullable and default to null, except
 * needLogin, which defaults to false. The class is open and Serializable, so it and any subclass
 * can be passed on as a serialized object. Every field is a mutable var, so callers fill in only
 * the ones they need.
 */
package com.melrenia.des.common.model

import java.io.Serializable

open class ARouterParamBean : Serializable {
    var url: String? = null
    var title: String? = null
    var subTitle: String? = null
    var jumpUrl: String? = null
    var action: String? = null

    var businessId: Long? = null

    var businessType: Int? = null

    var liveConfigId: String? = null
    var arg: String? = null
    var courseId: String? = null

    var orderNo: String? = null

    var videoId: String? = null
    var stageId: String? = null
    var taskId: String? = null

    var primaryTagId: String? = null
    var primaryTagName: String? = null
    var type: String? = null

    var picture: String? = null
    var position: String? = null
    var topicId: Int? = null

    var displayType: Int? = null

    var isUserCollect: Int? = null

    var enter: String? = null

    var PLAY_STATUS: Int? = null

    var config: String? = null
    var APP_OPEN_TYPE: Int? = null

    var OPEN_TYPE: Int? = null

    var parentBusinessType: Int? = null
    var meditationType: Int? = null

    var meditationId: Long? = null
    var parentMeditationId: Long? = null

    var BACKSTAGE: String? = null

    var detailId: Long? = null

    // 周期id
    var periodId: Long? = null

    var questionId: String? = null
    var answerId: String? = null
    var optionQuery: String? = null
    var mustQuery: String? = null
    var placeholder: String? = null
    var textCount: Int? = null
    /**
     * This is the only non-nullable field, so an unset flag reads as false rather than null.
     */
    var needLogin: Boolean = false
}
