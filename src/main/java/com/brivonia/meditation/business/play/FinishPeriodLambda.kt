package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

private class FinishPeriodLambda(
    private val msgReport: Ref.ObjectRef<BaseResult<ARouterParamBean>>,
    private val isComplete: Boolean
) : (String) -> Unit {
    override fun invoke(s: String) {
        // The string argument is ignored; event 281 carries msgReport's current element as JSON,
        // and 287 follows only when complete.
        eventPost(com.melrenia.des.utils.MessageEvent.MSG_APP_EVENT_END_REPORT, msgReport.element.toJson())
        if (isComplete) eventPost(com.melrenia.des.utils.MessageEvent.MSG_MEDITATION_FINISH)
    }
}
