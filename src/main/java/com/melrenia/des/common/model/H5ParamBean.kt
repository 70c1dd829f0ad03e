/*
 * Serializable bundle of mutable web-page launch settings with defaults, so callers can pass them
 * between components as one object.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class H5ParamBean: Serializable {
    /**页面入口*/
    var enter: String? = null

    /**网页url*/
    var url = ""

    /**数据来源*/
    var source = 0

    var isTran = false

    var isTabPage = false

    var mode = false

    /**网页背景色*/
    var bgcolor = -1

    var immersive = 0

    /**页面标题*/
    var title: String? = null
}
