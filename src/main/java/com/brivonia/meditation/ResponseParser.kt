/*
 * Turns a raw response string into a pair of that string, run through getEmpty, and a BaseResult
 * holding code, message and data parsed as APPVersionBean. Input that is null, empty or does not
 * start with a brace yields an empty BaseResult. Any exception during parsing is logged and also
 * yields an empty BaseResult, so the stream receives a value instead of an error.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object ResponseParser : Function<String, Pair<String, BaseResult<Any?>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any?>> {
        try {
            val result = BaseResult<Any?>()
            // A leading brace is the only shape test, so an HTML error page, for example, is
            // skipped without parsing.
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val obj = JSONObject(it)
                if (obj.has("code")) {
                    result.code = obj.getString("code")
                }
                if (obj.has("message")) {
                    result.message = obj.getString("message")
                }
                if (obj.has("data")) {
                    // The data value is read as text, so its first and last characters decide
                    // below whether it is treated as a list or an object.
                    val string = obj.getString("data")
                    if (APPVersionBean::class.java == String::class.java) {
                        result.data = string
                    } else {
                        // data 为 JSON 数组时解析成列表，否则解析成对象，失败则保留原字符串
                        if (string.startsWith("[") && string.endsWith("]")) {
                            val t = jsonToArrayList(string, APPVersionBean::class.java)
                            // A null list and an empty list both become a fresh empty list, so
                            // data [] gives an empty ArrayList and data is never null on this
                            // path.
                            if (t == null || t.isEmpty()) {
                                result.data = arrayListOf<APPVersionBean>()
                            } else {
                                result.data = t
                            }
                        } else {
                            val t = fromJson(string, APPVersionBean::class.java)
                            if (t != null) {
                                result.data = t
                            } else {
                                // If the text does not parse as APPVersionBean, for example a
                                // plain message string, the raw text is stored so the value is not
                                // lost.
                                result.data = string
                            }
                        }
                    }
                }
            }
            return Pair(getEmpty(it), result)
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
        }
        // Reached only after a failure was logged. It returns an empty result instead of
        // rethrowing.
        return Pair(getEmpty(it), BaseResult<Any?>())
    }
}
