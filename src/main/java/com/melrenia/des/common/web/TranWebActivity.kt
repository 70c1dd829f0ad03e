/*
 * Routed activity that asks the router config for an H5 fragment built from h5Param and places it
 * in fly_web after the base setup. On destroy it releases the FloatPermissionManager singleton.
 */
package com.melrenia.des.common.web

import android.os.Bundle
import app.resources.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.permission.FloatPermissionManager

@Route(path = "/mylib/tran_web")
class TranWebActivity : BaseTranWebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val routerConfig = ARouterUtil.getRouterConfig()
        // The fragment must be non-null here, because the replace below uses !!.
        fragment = routerConfig?.createH5Fragment(h5Param)
        supportFragmentManager.beginTransaction().replace(
            ViewIds.fly_web,
            fragment!!
        ).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatPermissionManager.getInstance().release()
    }
}
