/*
 * Parses a raw JSON response string into a pair of that string, passed through getEmpty, and a
 * BaseResult whose data is kept as text. It runs as an RxJava Function. Any exception is logged,
 * and a pair with an empty BaseResult is returned in its place.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.functions.Function

object StringResponseParser2 : Function<String, Pair<String, com.melrenia.des.base.BaseResult<Any>>> {
    override fun apply(t: String): Pair<String, com.melrenia.des.base.BaseResult<Any>> {
        try {
            val baseResult = com.melrenia.des.base.BaseResult<Any>()
            // Non-empty input that starts with a brace is parsed. Anything else gives a BaseResult
            // with default fields.
            if (t.isNotEmpty() && t.startsWith("{")) {
                val jSONObject = org.json.JSONObject(t)
                if (jSONObject.has("code")) {
                    baseResult.code = jSONObject.getString("code")
                }
                if (jSONObject.has("message")) {
                    baseResult.message = jSONObject.getString("message")
                }
                if (jSONObject.has("data")) {
                    val data = jSONObject.getString("data")
                    // String is compared with itself, so the data field is always stored as the
                    // raw string, even when it holds nested JSON.
                    if (String::class.java == String::class.java) {
                        baseResult.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val arrayList = com.melrenia.des.utils.jsonToArrayList(data, String::class.java)
                            baseResult.data =
                                if (arrayList == null || arrayList.isEmpty()) ArrayList<Any>()
                                else arrayList
                        } else {
                            val obj = com.melrenia.des.utils.fromJson(data, String::class.java)
                            baseResult.data =
                                if (obj != null) obj as Any else data
                        }
                    }
                }
            }
            // The first element is the input passed through getEmpty, and the consumers and
            // mappers downstream read it as the pair's string.
            return Pair(com.melrenia.des.utils.getEmpty(t), baseResult)
        } catch (e: Throwable) {
            com.melrenia.des.utils.LogUtils.loge(e, "请求出错")
        }
        // Reached only after a logged exception, and it replaces any fields that were partly
        // filled.
        return Pair(com.melrenia.des.utils.getEmpty(t), com.melrenia.des.base.BaseResult<Any>())
    }
}
