/*
 * Turns a raw response string into a pair of that string and a BaseResult holding its code,
 * message and data fields. Only text that starts with "{" is read as a JSON object; any other
 * input yields the BaseResult as freshly constructed. Malformed JSON or any other thrown error is
 * logged and replaced by a new BaseResult, so parse errors do not escape apply.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object ResponseParseFunction :
    Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(response: String): Pair<String, BaseResult<Any>> {
        return parse(response)
    }

    private fun parse(response: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // An empty string, or one starting with "[" or plain text, skips parsing, and the
            // result is returned without any fields set.
            if (response.isNotEmpty() && response.startsWith("{")) {
                val json = JSONObject(response)
                // Each key is optional, and a missing key leaves that field unset. getString also
                // turns a number into text, so {"code":1} gives code "1".
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // data is read as text even when it is nested. For example, {"data":{"a":1}}
                    // gives the string {"a":1}, which is what gets stored in result.data.
                    val dataString = json.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = dataString
                    } else {
                        if (dataString.startsWith("[") && dataString.endsWith("]")) {
                            val list =
                                dataString.jsonToArrayList(String::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = arrayListOf<Any>()
                            } else {
                                result.data = list
                            }
                        } else {
                            result.data = dataString.fromJson(String::class.java)
                                ?: dataString
                        }
                    }
                }
            }
            // The first element is the raw response as returned by getEmpty; ResultMapper later
            // passes it to its callback as requestId.
            return Pair(response.getEmpty(), result)
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
        }
        // Reached only after a caught error. The pair still carries a fresh BaseResult, so later
        // stages receive a value.
        return Pair(response.getEmpty(), BaseResult())
    }
}
