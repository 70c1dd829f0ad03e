/*
 * Maps a response string to a Pair whose first element is getEmpty of the string and whose second
 * is a BaseResult built from the JSON object's code, message and data keys. Each key is read only
 * if present, so missing keys keep BaseResult's defaults. Non-object input is not parsed, and a
 * parse failure is caught, logged and turned into a new empty BaseResult, which means errors never
 * leave this function.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object JsonResultParser : Function<String, Pair<String, BaseResult<Any>>> {

    private fun parseResponse(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input like "" or "[1,2]" fails this check and returns the untouched result.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns the value as text, coercing numbers and nested JSON, so
                    // "code":1 becomes "1", the value the result consumers check for success.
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
            // Catching Throwable keeps a bad body from terminating the Rx stream; callers only see
            // default fields.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }

    override fun apply(it: String): Pair<String, BaseResult<Any>> = parseResponse(it)
}
