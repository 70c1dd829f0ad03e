package com.melrenia.des.webview

/**
 * How a cached file is used: NORMAL serves it only while it is younger than its max age, FORCE
 * serves it whatever its age.
 */
enum class CacheType {
    NORMAL,
    FORCE
}
