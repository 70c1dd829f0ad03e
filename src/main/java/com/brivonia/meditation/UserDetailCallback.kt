/*
 * Lets a plain lambda be used where a Function1 of VipUserBean is expected; each call forwards
 * once.
 */
package com.brivonia.meditation

import com.melrenia.des.common.model.VipUserBean

/**
 * 获取会员用户信息成功回调：把结果转交给 onCallBack
 */
class UserDetailCallback(val onCallBack: (bean: VipUserBean) -> Unit) :
    Function1<VipUserBean, Unit> {
    override fun invoke(bean: VipUserBean) {
        onCallBack(bean)
    }
}
