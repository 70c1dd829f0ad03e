package com.melrenia.des.common.model

/**
 * 版本更新信息. filePath and loadprogress are filled in while the package downloads.
 */
class APPVersionBean {
    var appVersionCode: String? = null
    var version: String? = null
    var title: String? = null
    var desc: String? = null

    var force: Boolean? = null
    var canUpdate: Boolean? = null
    var needUpdate: Boolean? = null

    // 距上次提示的天数
    var popDays: Int? = null

    var loadUrl: String? = null

    // 64位安装包地址
    var dedicatedUrl: String? = null

    var filePath: String? = null
    var loadprogress: Int? = null
}
