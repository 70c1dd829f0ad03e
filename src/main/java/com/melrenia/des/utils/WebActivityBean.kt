/*
 * Holds a required act string and nullable path and url, all mutable.
 */
package com.melrenia.des.utils

class WebActivityBean(act: String, path: String?, url: String?) {
    var mUrlPath : String? = path;
    var mActivity : String = act
    var url : String? = url;
}
