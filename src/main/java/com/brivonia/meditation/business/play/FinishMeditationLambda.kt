/*
 * When invoked, posts an end-report event carrying the JSON of the result in the shared reference.
 * It posts a meditation-finish event as well only if isComplete; the string argument is ignored.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref
import com.melrenia.des.utils.MessageEvent

private class FinishMeditationLambda(
    private val msg: Ref.ObjectRef<BaseResult<ARouterParamBean>>,
    private val isComplete: Boolean
) : (String) -> Unit {
    override fun invoke(s: String) {
        // The reference is read at call time, so the result stored in it last is the one reported.
        eventPost(MessageEvent.MSG_APP_EVENT_END_REPORT, msg.element.toJson())
        if (isComplete) eventPost(MessageEvent.MSG_MEDITATION_FINISH)
    }
}
