/*
 * Returns a new, empty mutable list of JS call beans on every call.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallBean

private object PreLoadListFactory : Function0<MutableList<JsCallBean>> {

    override fun invoke(): MutableList<JsCallBean> = mutableListOf()
}
