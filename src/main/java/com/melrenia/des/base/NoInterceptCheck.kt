/*
 * Predicate over a code and optional JS call parameters that always returns false.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallParamsBean

private object NoInterceptCheck : Function2<Int, JsCallParamsBean?, Boolean> {

    override fun invoke(p1: Int, p2: JsCallParamsBean?): Boolean = false
}
