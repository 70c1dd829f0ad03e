/*
 * Action run when the live permission tip is dismissed. It asks RxPermissions for camera, storage,
 * audio and phone-state permissions. Only when all are granted does it route to the live screen
 * with thisApply and the single-live/LAN flag from the bean.
 */
package com.melrenia.des.base

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.isSingleLiveAndLan

internal class OpenLivePermissionAction(
    val fragment: BaseH5Fragment2<*>,
    val bean: LiveinfoBean?,
    val thisApply: String
) : () -> Unit {

    override fun invoke() {
        // hostActivity must be non-null here, or this throws. The request emits one combined grant
        // result for the five permissions.
        RxPermissions(fragment.hostActivity!!).request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE
        ).subscribe({ isGant: Boolean ->
            if (isGant) {
                val singleLiveAndLan = isSingleLiveAndLan(bean)
                ARouterUtil.toLiveActivity(thisApply, singleLiveAndLan)
            } else {
                // Any denial shows this error instead of opening the live screen. Errors from the
                // permission stream are swallowed by the empty handler.
                fragment.showError("直播功能要获取相关权限")
            }
        }, {
            // 忽略权限请求出错
        })
    }
}
