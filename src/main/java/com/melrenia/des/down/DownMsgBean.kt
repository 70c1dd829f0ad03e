package com.melrenia.des.down

/**
 * One download that DownHelper follows: the first id DownloadManager gave it, the id of its latest
 * retry, where the file goes and how often it has been tried again.
 */
class DownMsgBean {
    var downloadId: Long? = null
    var newDownloadId: Long? = null
    var url: String? = null
    var fileName: String? = null
    var subPath: String? = null
    var retryCount: Int? = null
}
