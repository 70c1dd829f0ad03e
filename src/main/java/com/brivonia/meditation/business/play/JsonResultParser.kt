/*
 * Parses a raw response string into a pair of that text and a loosely typed BaseResult, reading
 * only the top-level code, message and data fields. Every Throwable, Errors included, is logged
 * and replaced by an empty BaseResult, so downstream steps always receive a pair and must judge
 * the outcome from its code.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

internal object JsonResultParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val m = BaseResult<Any>()
            // Empty text, or text whose first character is not a brace, is not parsed, and the
            // returned result has no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val ob = JSONObject(it)
                // A missing key leaves that field at its default, so a body without "code" never
                // matches the "1" check used by the result consumers.
                if (ob.has("code")) m.code = ob.getString("code")
                if (ob.has("message")) m.message = ob.getString("message")
                if (ob.has("data")) {
                    // The data value is read with getString, so a nested array or object is kept
                    // as its JSON text instead of as parsed objects.
                    var data = ob.getString("data")
                    // The expected data type is String, so the raw "data" value is kept as is.
                    if (String::class.java == String::class.java) {
                        m.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val t2 = data.jsonToArrayList(String::class.java)
                            if (t2.isNullOrEmpty()) m.data = arrayListOf<Any>() else m.data = t2
                        } else {
                            val t2 = data.fromJson(String::class.java)
                            if (t2 != null) {
                                m.data = t2
                            } else {
                                m.data = data
                            }
                        }
                    }
                }
            }
            Pair<String, BaseResult<Any>>(first = it.getEmpty(), second = m)
        } catch (e: Throwable) {
            // Reached for malformed JSON such as "{code:", and also for any other Throwable thrown
            // while parsing.
            LogUtils.loge(e, "请求出错")
            return Pair<String, BaseResult<Any>>(first = it.getEmpty(), second = BaseResult())
        }
    }
}
