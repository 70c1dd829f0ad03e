package com.melrenia.des.utils

import android.content.Context
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean

object RouteUrlHelper {
    fun getBusinessUrl(
        businessType: Int?,
        id: String?,
        enter: String?,
    ): String? {
        var url: String? = null
        when (toIntOrZero(businessType)) {
            0 -> {
            }
            1, 15 -> {
                //课程/直播回放干货
                if (id != null) {
                    url = courseDetail(id, enter)
                }
            }
            2 -> {
                if (id != null) {
                    url = cepingDetail(id, enter)
                }
            }
            3 -> {
                if (id != null) {
                    url = groupDetail(id, enter)
                }
            }
            5 -> {
                //news
                if (id != null) {
                    url = articleDetail(id, enter)
                }
            }
            6 -> {
                //LIBRARY_TOPIC 话题
                if (id != null) {
                    url = libraryTopic(id, enter)
                }
            }
            8 -> {
                //consultant 顾问
                if (id != null) {
                    url = consultant(id, enter)
                }
            }
            9 -> {//TURBOGEEK_QNA問答
                if (id != null) {
                    url = qnaDetail(id, enter)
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
                    url = campDetail(id, enter)
                }
            }
            17 -> {
                // opens the video player directly, no url is returned
                if (!id.isNullOrEmpty()) {
                    val arouterParamBean = ARouterParamBean()
                    arouterParamBean.videoId = id
                    arouterParamBean.enter = enter
                    arouterParamBean.mustQuery =
                        "sortType=1&isRecommend=2"
                    ARouterUtil.openVideoPlay(arouterParamBean)
                }
            }
            19 -> {
                //specCourse, 直接展示专项课程信息
                if (id != null) {
                    url = specCourseDetail(id, enter)
                }
            }
            22 -> {
                //plan
                if (id != null) {
                    url = planDetail(id, enter)
                }
            }
            29 -> {
                //个人主页被观察课程
                if (id != null) {
                    url = obserCourse(id, enter)
                }
            }
            35 -> {
                if (id != null) {
                    url = actTrainingDetail(id, enter)
                }
            }
            36 -> {
                //goodGirlGrowth
                if (id != null) {
                    url = growthCampDetail(id, enter)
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
        val url = getBusinessUrl(businessType, id, enter)
        if (url != null) {
            url.jumpUrlWeb(activity)
        }
    }
}
