/*
 * Builds H5 page URLs from a content id and an optional enter tag, and opens them. getBusinessUrl
 * maps a numeric business type to one of the String extension builders below. Each builder
 * prefixes ApiH5.getHostH5(), puts the id into the hash route's query and appends getEnter's pair.
 * getHomePageUrl passes the result to jumpUrlWeb. Type 17 opens the video player through
 * ARouterUtil instead of returning a URL. addQueryParameter and addEnter add pairs to a finished
 * URL, inside the fragment's query when there is one.
 */
package com.melrenia.des.utils

import android.content.Context
import android.net.Uri
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterParamBean

object RouteUrlHelper {
    /**
     * Returns null for a null id, for type 0, for type 17 and for any type with no branch. Types 1
     * and 15 share the course page. Example: type 5, id "42", enter "home" gives host +
     * "#/articleDetail?id=42&enter=home".
     */
    fun getBusinessUrl(
        businessType: Int?,
        id: String?,
        enter: String?,
    ): String? {
        var url: String? = null
        when (businessType.toIntOrZero()) {
            0 -> {
            }
            1, 15 -> {
                //课程/直播回放干货
                if (id != null) {
                    url = id.courseDetail(enter)
                }
            }
            2 -> {
                if (id != null) {
                    url = id.cepingDetail(enter)
                }
            }
            3 -> {
                if (id != null) {
                    url = id.groupDetail(enter)
                }
            }
            5 -> {
                //news
                if (id != null) {
                    url = id.articleDetail(enter)
                }
            }
            6 -> {
                //LIBRARY_TOPIC 话题
                if (id != null) {
                    url = id.libraryTopic(enter)
                }
            }
            8 -> {
                //consultant 顾问
                if (id != null) {
                    url = id.consultant(enter)
                }
            }
            9 -> {//TURBOGEEK_QNA問答
                if (id != null) {
                    url = id.qnaDetail(enter)
                }
            }
            10 -> {
                if (id != null) {
                    url = id.liveDetail(enter)
                }
            }
            11 -> {
                //camp
                if (id != null) {
                    url = id.campDetail(enter)
                }
            }
            17 -> {
                // opens the video player directly, no url is returned
                if (!id.isNullOrEmpty()) {
                    val arouterParamBean = ARouterParamBean()
                    arouterParamBean.videoId = id
                    arouterParamBean.enter = enter
                    // mustQuery is handed to the player as a fixed, ready-made query string.
                    arouterParamBean.mustQuery =
                        "sortType=1&isRecommend=2"
                    ARouterUtil.openVideoPlay(arouterParamBean)
                }
            }
            19 -> {
                //specCourse, 直接展示专项课程信息
                if (id != null) {
                    url = id.specCourseDetail(enter)
                }
            }
            22 -> {
                //plan
                if (id != null) {
                    url = id.planDetail(enter)
                }
            }
            29 -> {
                //个人主页被观察课程
                if (id != null) {
                    url = id.obserCourse(enter)
                }
            }
            35 -> {
                if (id != null) {
                    url = id.actTrainingDetail(enter)
                }
            }
            36 -> {
                //goodGirlGrowth
                if (id != null) {
                    url = id.growthCampDetail(enter)
                }
            }
        }
        return url
    }

    /**
     * 根据干货类型跳转到相应详情
     */
    fun getHomePageUrl(
        activity: Context?,
        id: String?,
        businessType: Int?, enter: String? = null, composition: String? = null
    ) {
        // When no URL comes back nothing is opened here; for type 17 the player was already opened
        // inside getBusinessUrl.
        val url = getBusinessUrl(businessType, id, enter)
        if (url != null) {
            url.jumpUrlWeb(activity)
        }
    }
}

/**
 * The check is a plain substring match over the whole URL, so a value already present anywhere
 * (path, another key, fragment) is never added again.
 */
fun String.addEnter(enter: String?): String {
    if (enter.isNullOrEmpty() || contains(enter))
        return this
    return addQueryParameter("enter", enter)
}

/**
 * Hash-routed pages read parameters from the query inside the fragment, so when a fragment exists
 * the pair goes there instead of before the '#'. For example "h/#/page?a=1" with enter=x gives
 * "h/#/page?a=1&enter=x".
 */
fun String.addQueryParameter(key: String, value: String): String {
    // originalUri is kept to read the fragment and to rebuild the result around it. builder is
    // used only in the branch without a fragment.
    val originalUri = Uri.parse(this)
    val builder = Uri.parse(this).buildUpon()
    val fragment = originalUri.fragment
    LogUtils.logd("加参 原 $this  fragment=$fragment")
    if (fragment.isNullOrEmpty()) {
        // appendQueryParameter encodes the key and value, so a value such as "a b" is written as
        // "a%20b".
        builder.appendQueryParameter(key, value)
        val newUri = builder.build().toString()
        LogUtils.logd("加参 不是fragment $newUri")
        return newUri
    }
    // the parameter goes into the fragment's own query
    val builder2 = Uri.parse(fragment).buildUpon()
    builder2.appendQueryParameter(key, value)
    val newFragment = builder2.build().toString()
    // encodedFragment keeps the rebuilt fragment as already encoded, so its '?' and '&' are not
    // escaped a second time.
    val newUri = originalUri.buildUpon().encodedFragment(newFragment).build()
    LogUtils.logd("加参 是fragment ${newUri}")
    return newUri.toString()
}

/**
 * Example: "7".liveDetail() gives host + "#/liveDetail?liveConfigId=7". Passing isOpenPay adds
 * openPay with isOpenPay.toInt() before any enter pair.
 */
fun String.liveDetail(enter: String? = null, isOpenPay: Boolean? = null): String {
    val enterStr = getEnter(enter)
    // A null isOpenPay leaves the key out entirely; false still adds it.
    val openPayParam = if (isOpenPay != null) {
        val openPayValue = isOpenPay.toInt()
        "&openPay=$openPayValue"
    } else {
        ""
    }
    return "${ApiH5.getHostH5()}#/liveDetail?liveConfigId=${this}${openPayParam}${enterStr}"
}

/**
 * A null periodId or courseId is written into the string as the text "null", because Kotlin
 * templates render null that way.
 */
fun playManuscript(periodId: Long?, courseId: String?, enter: String? = null): String {
    return "${ApiH5.getHostH5()}#/playManuscript?periodId=${periodId}&courseId=${courseId}${getEnter(enter)}"
}

/**
 * The result starts with '&', so it must follow an existing query pair. An empty or null enter
 * adds nothing.
 */
fun getEnter(enter: String?) = if (enter.isNullOrEmpty()) {
    ""
} else
    "&enter=$enter"


/**
 * An empty or null composition is left out, the same rule getEnter applies. When both are present,
 * composition comes before enter.
 */
fun String.videoDetail(enter: String? = null, composition: String? = null): String {
    val enterStr = getEnter(enter)
    val compositionStr = if (!composition.isNullOrEmpty()) "&composition=$composition" else ""
    return "${ApiH5.getHostH5()}#/videoDetail?videoId=${this}${compositionStr}${enterStr}"
}

/**
 * Like the other builders, the id and enter are inserted as they are, without URL encoding.
 */
fun String.actTrainingDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/actionTrainDetail?courseId=${this}$enterStr"
}

/**
 * Pages under zixun/index.html use an empty query before the hash, "?#", followed by the route and
 * its own query.
 */
fun String.appointmentOrderDeatail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}zixun/index.html?#/appointment-detail?orderNo=${this}$enterStr"
}

fun String.articleDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/articleDetail?id=${this}$enterStr"
}

fun String.campDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/campDetail?courseId=${this}$enterStr"
}

fun String.cepingDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/cepingDetail?scalePoolId=${this}$enterStr"
}

/**
 * The two comment-detail builders differ only in their last id key: scalePoolId here, courseId in
 * the next one.
 */
fun commentDetailCeping(businessType:String, commentId:String, scalePoolId:String, enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/commentDetail?businessType=$businessType&commentId=$commentId&scalePoolId=$scalePoolId$enterStr"
}
fun commentDetailCourse(businessType:String, commentId:String, courseId:String, enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/commentDetail?businessType=$businessType&commentId=$commentId&courseId=$courseId$enterStr"
}

/**
 * Example: "5".consultant("x") gives host +
 * "zixun/index.html?#/consultant?consultantId=5&enter=x".
 */
fun String.consultant(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}zixun/index.html?#/consultant?consultantId=${this}$enterStr"
}

fun String.courseDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/courseDetail?courseId=${this}$enterStr"
}

fun String.groupDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}zixun/index.html?#/group-detail?groupId=${this}$enterStr"
}

fun String.growthCampDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/growthCampDetail?courseId=${this}$enterStr"
}

fun String.libraryTopic(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/libraryTopic?topicId=${this}$enterStr"
}

/**
 * businessType is fixed at 29, the same number getBusinessUrl maps to this builder.
 */
fun String.obserCourse(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/observationDetail?businessType=29&courseId=${this}$enterStr"
}

/**
 * Unlike the zixun pages, this path starts with '/' right after the host.
 */
fun String.planDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}/meditation/index.html#/planDetail?id=${this}$enterStr"
}

fun String.preAppointmentOrderDeatail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}zixun/index.html?#/pre-appointment-detail?orderNo=${this}$enterStr"
}

fun String.qnaDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/qnaDetail?id=${this}$enterStr"
}

fun String.specCourseDetail(enter: String? = null): String {
    val enterStr = getEnter(enter)

    return "${ApiH5.getHostH5()}#/specCourseDetail?courseId=${this}$enterStr"
}

/**
 * Opens the platform rank page. aggTypes is added only when it is not empty. Example: aggType 2
 * with no enter and no aggTypes gives host +
 * "#/platformRank?aggType=2&enter=preset_rank_board_go_main".
 */
fun toTank(aggType:Int, enter:String?=null, aggTypes:String?=null){
    val e="preset_rank_board_go_main"
    // em is never empty. For example enter "x" gives "preset_rank_board_go_main_x", so the enter
    // parameter is always added.
    val em= if(enter.isNullOrEmpty()){
                e
            }else{
                e+"_$enter"
            }
    val url=if(aggTypes.isNullOrEmpty()){
        "#/platformRank?aggType=$aggType"
    }else{
        "#/platformRank?aggType=$aggType&aggTypes=$aggTypes"
    }
    // addEnter runs on the bare "#/..." string before the host is prepended, so the pair lands in
    // the fragment query: "#/platformRank?aggType=1&enter=...".
    val toInd ="${ApiH5.getHostH5()}"+url.addEnter(em)
    // jumpUrlWeb is called without a context here, unlike getHomePageUrl, which passes the
    // caller's.
    toInd.jumpUrlWeb()
}
