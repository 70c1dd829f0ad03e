/*
 * Parses a response body into a Pair and a BaseResult whose data is a String, a list of clazz or a
 * single clazz object. It never throws: any failure is logged and yields a fresh BaseResult, so
 * request chains see bad bodies as results rather than errors.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function as Mapper
import org.json.JSONObject

class ResponseParser<T>(private val clazz: Class<T>) : Mapper<String, Pair<String, BaseResult<Any?>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any?>> {
        //处理空字符串
        try {
            val baseResult = BaseResult<Any?>()
            // A body that is empty or does not start with "{" skips parsing and returns the
            // BaseResult as constructed.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    val code = jsonObject.getString("code")
                    baseResult.code = code
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    // With String::class.java the data stays text, so {"data":{"a":1}} gives data
                    // {"a":1} as a string.
                    if (clazz == String::class.java) {
                        baseResult.data = data
                    } else {
                        // Arrays become a list of clazz, or an empty list when parsing yields
                        // nothing. An object that fromJson cannot turn into clazz is kept as its
                        // raw text.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataList = data.jsonToArrayList(clazz)
                            if (dataList == null || dataList.size == 0) {
                                baseResult.data = ArrayList<Any>()
                            } else {
                                baseResult.data = dataList
                            }
                        } else {
                            val dataObj = data.fromJson(clazz)
                            if (dataObj != null) {
                                baseResult.data = dataObj
                            } else {
                                baseResult.data = data
                            }
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), baseResult)
        } catch (e: Throwable) {
            // Catching Throwable covers JSONException from malformed text that starts with "{" as
            // well as errors from the json helpers.
            LogUtils.loge(e, "请求出错")
        }
        return Pair(it.getEmpty(), BaseResult())
    }
}
