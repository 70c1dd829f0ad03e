/*
 * Routes a fetched live-info status. Statuses 1 and 2 continue on the UI thread to either a
 * permission tip or the live screen. Status 0 shows a not-started error, status 3 shows an ended
 * error, and any other status does nothing. showPermissionTipOrOpenLive shows the tip only when
 * isProfessWzhTalk holds. Dismissing that tip runs OpenLivePermissionAction, which requests
 * permissions before navigating.
 */
package com.melrenia.des.base

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.isSingleLiveAndLan
import com.melrenia.des.utils.showTipPermission

internal class OpenLiveStatusCallback(
    val fragment: BaseH5Fragment2<*>,
    val thisApply: String
) : (LiveinfoBean?) -> Unit {

    override fun invoke(liveinfoBean: LiveinfoBean?) {
        // A null bean gives a null status, which falls to the empty else branch.
        when (liveinfoBean?.showStatus) {
            1, 2 -> {
                val hostActivity = fragment.hostActivity
                // With no host activity, a live status is silently dropped.
                hostActivity?.runOnUiThread(
                    Runnable {
                        showPermissionTipOrOpenLive(fragment, liveinfoBean, thisApply)
                    }
                )
            }

            0 -> {
                // "0：未开播"
                fragment.showError("直播暂未开始")
            }

            3 -> {
                // "3：已结束"
                fragment.showError("直播已结束")

            }

            else -> {
            }
        }
    }
}

private fun showPermissionTipOrOpenLive(
    fragment: BaseH5Fragment2<*>,
    bean: LiveinfoBean?,
    thisApply: String
) {
    // Tip path: the action passed as onDismiss does the permission request and the navigation once
    // the tip closes.
    if (isProfessWzhTalk()) {
        fragment.hostActivity!!.showTipPermission(
            3, ("为保障直播功能正常使用，建议您同意并开启\n" +
                    "相机权限--采集直播画面\n" +
                    "麦克风权限--采集直播声音\n" +
                    "读写储存权限--采集保存直播必要信息\n" +
                    "电话权限--手机网络状态"),
            onDismiss = OpenLivePermissionAction(
                fragment,
                bean,
                thisApply
            )
        )
    } else {
        // Without the tip, navigation goes straight to the live screen with no permission request
        // made here.
        val singleLiveAndLan = isSingleLiveAndLan(bean)
        ARouterUtil.toLiveActivity(thisApply, singleLiveAndLan)
    }
}
