/*
 * Action that opens the settings screen through the router helper when invoked.
 */
package com.melrenia.des.base

import com.melrenia.des.common.arouter.ARouterUtil

internal object ToSettingAction : Function0<Unit> {

    override fun invoke() {
        ARouterUtil.toSetting()
    }
}
