package com.melrenia.des.common.model

import d1.b_2

class PicBean(var index: Int? = 0) : b_2 {
    /**
     * Fixed for every instance, and the same value PostTagBean returns.
     */
    override val itemType: Int
        get() = -255
    var url: String? = null
    var progress = 0
    var isAdd = false
}
