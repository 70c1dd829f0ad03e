/*
 * A Context callback that, when the router bean's special is a TicketClipPop, sets its progress
 * icon from the shared IntRef's value at call time.
 */
package com.brivonia.meditation.util

import android.content.Context
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.common.model.ARouterBean
import kotlin.jvm.internal.Ref

class PlayByRouteUpdateClip(
    private val aRouterBean: ARouterBean,
    private val pre: Ref.IntRef
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        if (aRouterBean.special is TicketClipPop) {
            (aRouterBean.special as TicketClipPop).updateProgressIcon(pre.element)
        }
    }
}
