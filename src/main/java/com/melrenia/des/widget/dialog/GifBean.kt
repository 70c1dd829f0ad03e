package com.melrenia.des.widget.dialog

/**
 * The picture HomePop shows, with its size when the server gives one (text, as sent), and the
 * notice it belongs to for the click logs.
 */
class GifBean {
    var imgUrl: String? = null
    var width: String? = null
    var height: String? = null
    var noticeid: String? = null
    var noticename: String? = null
}
