/*
 * Carries the optional parameters of one call as plain nullable properties, added to those
 * inherited from CallJsBean. Every property starts as null, so a value never set and one set to
 * null look the same. Several on/off values, such as hidden, isAccelerated and needAnimation, are
 * typed String rather than Boolean.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

@Keep
class JsCallParamsBean : CallJsBean() {

    var name: String? = null

    var title: String? = null

    var id: String? = null

    var mode: String? = null

    var text: String? = null

    var description: String? = null

    var eventName: String? = null

    var router: ARouterBean? = null

    var thumbImage: String? = null

    var code: String? = null

    var zoom: String? = null

    var isAccelerated: String? = null

    var url: String? = null

    var path: String? = null

    /**
     * Separate from textColor: this one is an Int and that one a String, and both may be set at
     * once.
     */
    var textcolor: Int? = null

    var bgcolor: String? = null

    var hidden: String? = null

    var imgurls: String? = null

    var imgurl: String? = null

    /** A drawable id shown in place of imgurl when set. */
    var imgRes: Int? = null

    var subDescription: String? = null

    var textColor: String? = null

    var num: Int? = null

    var needAnimation: String? = null

    var taskType: String? = null

    var liveFactoryType: String? = null

    var logo: String? = null

    var search: String? = null

    var placeholder: String? = null

    var keyword: String? = null

    var courseId: String? = null

    var scrollY: Int? = null

    var consultantData: String? = null

    var documentType: String? = null

    var supportHtml: Boolean? = null

    var remember: Int? = null

    var backgroundColor: String? = null

    var backEvent: String? = null

    var closeEvent: String? = null

    var duration: String? = null

    var lock: Int? = null

    var businessType: Int? = null

    var remindTime: String? = null

    var remindEndTime: String? = null

    var remindDesc: String? = null

    var remindTitle: String? = null

    var remindInterval: String? = null

    var needRemind: Boolean? = null

    /** The page's theme: true (or 1) for night mode. */
    var type: String? = null

    /** Whether back may leave the page; false makes the activity keep the back key. */
    var enable: String? = null
}
