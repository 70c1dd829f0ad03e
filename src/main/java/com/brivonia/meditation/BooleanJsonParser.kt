/*
 * Parses a raw response string into a Pair of getEmpty(input) and an untyped BaseResult, matching
 * the input of BooleanResultMapper. Code and message are copied as text, and data becomes a
 * Boolean, a list of Booleans, or the raw data text. A parsing failure of any Throwable type is
 * logged and yields a default BaseResult instead of an error.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import io.reactivex.functions.Function

object BooleanJsonParser : Function<String, Pair<String?, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String?, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Anything not starting with "{" is not parsed, so a bare "true" returns a default
            // BaseResult.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                val code =
                    if (jsonObject.has("code")) jsonObject.getString("code") else null
                if (code != null) result.code = code
                val message =
                    if (jsonObject.has("message")) jsonObject.getString("message") else null
                if (message != null) result.message = message
                val data =
                    if (jsonObject.has("data")) jsonObject.getString("data") else null
                if (data != null) {
                    if (Boolean::class.javaObjectType == String::class.java) {
                        result.data = data
                    } else {
                        // javaObjectType passes the boxed java.lang.Boolean class. Text like
                        // "[true,false]" takes the list branch, and a null or empty list becomes a
                        // new ArrayList.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataList: List<Boolean>? =
                                jsonToArrayList(data, Boolean::class.javaObjectType)
                            if (dataList == null || dataList.isEmpty()) {
                                result.data = ArrayList<Boolean>()
                            } else {
                                result.data = dataList
                            }
                        } else {
                            val dataObject: Boolean? =
                                fromJson(data, Boolean::class.javaObjectType)
                            if (dataObject != null) {
                                result.data = dataObject
                            } else {
                                // Falls back to the raw text when fromJson yields null.
                                result.data = data
                            }
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}
