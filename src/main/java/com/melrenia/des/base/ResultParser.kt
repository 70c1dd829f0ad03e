/*
 * Parses a raw response body into a pair of that body and a result holding code, message and data.
 * Only a body that starts with "{" is read as JSON. Any other body, or any exception while
 * parsing, gives a result with default fields. The Rx entry point casts its input to String and
 * delegates to parseResponse.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 结果解析类。
 */
object ResultParser : io.reactivex.functions.Function<Any, Any> {

    /**
     * 解析网络结果。
     * @param body 网络返回的字符串
     * @return String 原始返回的字符串
     * @return BaseResult<Any> 解析后的结果
     */
    fun parseResponse(body: String): Pair<String, BaseResult<Any>> {
        var rr: Pair<String, BaseResult<Any>>
        try {
            var result = BaseResult<Any>()
            // For an empty body, or a body like "[1]" or "ok", none of the fields are set.
            if (!body.isEmpty() && body.startsWith("{")) {
                JSONObject(body).apply {
                    if (has("code")) {
                        // On Android, JSONObject.getString turns a non-string value into text. So
                        // {"code":1} gives the code "1", which is the success value ResultConsumer
                        // checks for.
                        result.code = getString("code")
                    }
                    if (has("message")) {
                        result.message = getString("message")
                    }
                    if (has("data")) {
                        // The data field is read as text, so {"data":{"a":1}} yields the string
                        // {"a":1}. That string is what ResultMapper and ResultConsumer pass on as
                        // data.
                        val dataJson = getString("data")
                        if (String::class.java == String::class.java) {
                            result.data = dataJson
                        } else if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                            dataJson.jsonToArrayList(String::class.java).apply {
                                if (this != null && !this.isEmpty()) {
                                    result.data = this
                                } else {
                                    result.data = arrayListOf<Any>()
                                }
                            }
                        } else {
                            dataJson.fromJson(String::class.java).apply {
                                if (this != null) {
                                    result.data = this
                                } else {
                                    result.data = dataJson
                                }
                            }
                        }
                    }
                }
            }

            rr = Pair(body.getEmpty(), result)
        } catch (e: Throwable) {
            // On a failure the raw body is still returned, paired with an empty result.
            LogUtils.loge(e, "请求出错")
            rr = Pair(body.getEmpty(), BaseResult())
        }
        return rr
    }

    /**
     * The cast sits outside the try block in parseResponse, so a non-String input throws to the
     * stream instead of giving an empty result.
     */
    override fun apply(t: Any): Any = parseResponse(t as String)
}
