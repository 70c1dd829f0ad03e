/*
 * Holds the working state for composing one comment: its text, picture items, target ids, dialogs
 * and a result callback.
 */
package com.melrenia.des.common.model

import com.melrenia.des.widget.dialog.BaseDialog

class PostCommentBean() {
    /**
     * Stays null until a caller assigns it, so call it with a safe call.
     */
    var onActivityResult: ((List<String>) -> Unit)? = null
    var action = false
    var pop: BaseDialog? = null
    var popLoading: BaseDialog? = null
    var text: String? = null
    var list: MutableList<PicBean>? = null
    var listPic: String? = null
    var courseId: String? = null
    var businessId: String? = null
    var coursePeriodId: Long? = null
    var dailyId: String? = null
    var businessType: Int? = null
    //匿名 默认true
    var isHideName = true
}
