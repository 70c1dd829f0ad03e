/*
 * Holds an optional live configuration id, which defaults to null.
 */
package com.melrenia.des.common.model

data class JsCallLiveBean(
    var liveConfigId: String? = null
)
