/*
 * Adjusts a fetched app-version record before it reaches the callback: if the server did not flag
 * an update but its version code is above the local one, canUpdate is set to true. A null record
 * is dropped without calling the callback.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

internal class AppVersionSuccessHandler(
    private val onSuccess: (value: APPVersionBean) -> Unit,
) : (APPVersionBean?) -> Unit {
    override fun invoke(bean: APPVersionBean?) {
        bean?.let {
            // Example: local code 120, server appVersionCode "125" and canUpdate false gives 120 <
            // 125, so canUpdate becomes true. A flag that is already true skips the comparison.
            if (!it.canUpdate.toBooleanNonNull() && ARouterUtil.getVersionCode() < it.appVersionCode.toIntOrZero()) {
                // 本地版本号小于接口返回的版本号时 判定有最新版本
                bean.canUpdate = true
            }
            onSuccess(it)
        }
    }
}
