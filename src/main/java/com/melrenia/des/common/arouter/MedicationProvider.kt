package com.melrenia.des.common.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.PopPriorityBean
import io.reactivex.Observable

/**
 * queryPopPriority's isClip parameter is a PopPriorityBean, not a Boolean, and its result comes
 * wrapped in Observable.
 */
interface MedicationProvider : IProvider {
    /**
     * 根据arouter和isClip，寻找弹窗类型以及是否显示优惠券
     */
    fun queryPopPriority(context: Context, arouter: ARouterBean,isClip: PopPriorityBean): Observable<PopPriorityBean>

    /**
     * 弹出对应的弹窗
     */
    fun showPopup(context: Context, arouter: ARouterBean, popPriorityBean: PopPriorityBean?)
}
