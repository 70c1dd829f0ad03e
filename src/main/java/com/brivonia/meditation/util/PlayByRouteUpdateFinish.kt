/*
 * A Context callback that updates a TicketClipPop's progress icon from the shared IntRef and, once
 * that value is 100, opens the player for the router bean. It compares the bean's parent business
 * type, parent meditation id and period id with ManagePlay.routerParam to decide whether the
 * player on top is finished first. Launches use the constructor's activity, not the invoke
 * argument.
 */
package com.brivonia.meditation.util

import android.content.Context
import android.content.Intent
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

class PlayByRouteUpdateFinish(
    private val aRouterBean: ARouterBean,
    private val pre: Ref.IntRef,
    private val isSpecial: Boolean,
    private val market: Ref.ObjectRef<MarketConfigBean>,
    private val activity: Context
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val isManageClip = aRouterBean.special is TicketClipPop
        if (isManageClip) {
            (aRouterBean.special as TicketClipPop).updateProgressIcon(pre.element)
        }
        var isSame = false
        // With no routerParam isSame stays false, so the top player is finished before the
        // relaunch.
        ManagePlay.routerParam?.let {
            val tType = it.parentBusinessType
            val rType = aRouterBean.extra?.params?.parentBusinessType
            //上级类型一样
            isSame = if (tType == rType) {
                val tParent = it.parentMeditationId
                val rParent = aRouterBean.extra?.params?.parentMeditationId
                //上级唯一id一样
                if (tParent == rParent) {
                    val tCurId = it.periodId
                    val rCurID = aRouterBean.extra?.params?.periodId
                    tCurId == rCurID
                } else {
                    //上级唯一id不同
                    false
                }
            } else {
                //上级类型不相同
                false
            }

        }
        if (pre.element == 100) {
            val intent = Intent()
            if (isSpecial) {
                if (!isSame) {
                    (AppManager.topActivity() as? ActivitySpecialPlay)?.finish()
                }
                // The market config travels as JSON text inside the params sent to
                // ActivitySpecialPlay.
                val config = market.element.toJson()
                aRouterBean.extra?.params?.config = config
                intent.setClass(activity, ActivitySpecialPlay::class.java)
                intent.putExtra("ARouterParamBean", aRouterBean.extra?.params)
                // Android requires this flag when starting an activity from a Context that is not
                // an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } else {
                if (!isSame) {
                    (AppManager.topActivity() as? ActivityPlay)?.finish()
                }
                activity.toActivityPlay(aRouterBean)
            }
            // The popup is dismissed only after a launch, that is when progress has reached 100.
            if (aRouterBean.special is TicketClipPop) {
                (aRouterBean.special as TicketClipPop).dismiss()
            }
        }
    }
}
