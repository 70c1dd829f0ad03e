/*
 * Parses a JSON response into a BaseResult whose data is a list of PeriodMeditionBean when the
 * data field holds an array, paired with the raw input, for use as an RxJava map step.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import io.reactivex.functions.Function

/**
 * 返回PeriodMeditionBean的json解析器
 */
object PeriodJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(t: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // Empty input skips parsing and yields a BaseResult with no field set.
        if (t.isNotEmpty()) {
            // There is no try here, so malformed JSON makes the JSONObject constructor throw, and
            // the stream fails.
            val jsonObject = JSONObject(t)
            if (jsonObject.has("code")) baseResult.code = jsonObject.getString("code")
            if (jsonObject.has("message")) baseResult.message = jsonObject.getString("message")
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Only a value that starts with [ and ends with ] is parsed as a list; anything
                // else is kept as the raw string.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val resultPair = data.jsonToArrayList(PeriodMeditionBean::class.java)
                    val pageInfoBeans = resultPair
                    if (pageInfoBeans == null || pageInfoBeans.isEmpty()) {
                        // A null or empty parse gives a fresh empty ArrayList, so data is never
                        // null once the key holds an array.
                        baseResult.data = arrayListOf<PeriodMeditionBean>()
                    } else {
                        baseResult.data = pageInfoBeans
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        // The first element is the unmodified input string.
        return t to baseResult
    }
}
