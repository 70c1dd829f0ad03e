/*
 * ARouter provider contract for opening a question detail screen from an activity.
 */
package com.melrenia.des.common.arouter

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.ARouterParamBean

interface CommunityProvider : IProvider {
    /**
     * bean may be null; requestCode defaults to 0.
     */
    fun getQuestionDetail(activity: Activity, bean: ARouterParamBean?, requestCode: Int = 0)
}
