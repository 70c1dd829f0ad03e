/*
 * Parses a raw response string into a pair of a key and a BaseResult<Any?>, reading code, message
 * and data from a JSON object. Data becomes a BooKAdBean list, a BooKAdBean, or the raw data text.
 * It never throws: any failure yields an empty result.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object JsonResponseParser : Function<String, Pair<String, BaseResult<Any?>>> {
    fun parseResponse(it: String): Pair<String, BaseResult<Any?>> {
        return try {
            val baseResult = BaseResult<Any?>()
            // Text that is empty or does not start with "{" skips parsing and returns a result
            // with nothing set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataStr = jsonObject.getString("data")
                    val data: Any? =
                        if (BooKAdBean::class.java == String::class.java) {
                            dataStr
                        } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                            val listModel =
                                jsonToArrayList(
                                    dataStr,
                                    BooKAdBean::class.java,
                                )
                            if (listModel.isNullOrEmpty()) ArrayList<Any>() else listModel
                        } else {
                            // When fromJson returns null, the raw text is kept in data instead.
                            fromJson(dataStr, BooKAdBean::class.java) ?: dataStr
                        }
                    baseResult.data = data
                }
            }

            Pair(
                it.getEmpty(),
                baseResult,
            )
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any?>())
        }
    }

    override fun apply(it: String): Pair<String, BaseResult<Any?>> {
        return parseResponse(it)
    }
}
