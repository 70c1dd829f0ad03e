package com.melrenia.des.utils

import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.GifBean

/**
 * One candidate pop of the main page. The highest priorityQueue is shown: 200 a forced update, 100
 * a clipboard route, 90 an update, 98 the new-user gift, 10 a notice. arouterBean is the route to
 * open and gifBean the picture of a gift or notice pop.
 */
class PopPriorityBean {
    /**
     * Transient so the bean can be logged as JSON without the pop's views.
     */
    @Transient
    var pop: BasePopupWindow? = null
    var priorityQueue: Int? = null
    var arouterBean: ARouterBean? = null
    var gifBean: GifBean? = null
}
