/*
 * Parses a response body into a Pair of getEmpty of the body and a BaseResult whose code, message
 * and data come from matching top-level JSON keys when they are present. Only text that is
 * non-empty and starts with "{" is parsed; anything else returns default fields. All exceptions
 * are caught and logged, and a new BaseResult is returned in their place, so a parse failure
 * reaches subscribers as an ordinary result rather than an error.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object StringToPairParser : Function<String, Pair<String, BaseResult<Any>>> {

    private fun parseJsonResponse(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // An empty body or one like "ok" returns the new result unchanged.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // Android's getString coerces values to text, so "data":[1,2] is stored as the
                    // string [1,2] and "code":1 as "1".
                    val data = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = jsonToArrayList(data, String::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = ArrayList<String>()
                            } else {
                                result.data = list
                            }
                        } else {
                            val parsed = fromJson(data, String::class.java)
                            if (parsed != null) {
                                result.data = parsed
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Throwable) {
            // Any Throwable, including a JSONException from a body such as "{x", lands here.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }

    override fun apply(it: String): Pair<String, BaseResult<Any>> = parseJsonResponse(it)
}
