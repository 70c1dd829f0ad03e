/*
 * Supplies a new, empty mutable map from JS call beans to observers on every call.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallBean
import java.util.Observer

private object ObserverMapFactory : Function0<MutableMap<JsCallBean, Observer>> {

    override fun invoke(): MutableMap<JsCallBean, Observer> = mutableMapOf()
}
