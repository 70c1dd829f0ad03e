/*
 * Turns a raw bgm-list response body into a Pair of that body and a BaseResult. It copies code and
 * message and parses data into BgmBean objects when data is a JSON array.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function as Mapper
import kotlin.Pair
import org.json.JSONObject

object BgmResponseParser : Mapper<String, Pair<String, BaseResult<Any?>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any?>> {
        val baseResult = BaseResult<Any?>()
        // An empty body returns the BaseResult as constructed. A non-JSON body makes JSONObject
        // throw, and the caller's doOnError and onError handlers receive that error.
        if (it.isNotEmpty()) {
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
                // getString returns a nested array as its JSON text, so this bracket test finds
                // lists. Anything else, such as an object, is stored as the raw string.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val dataList = data.jsonToArrayList(BgmBean::class.java)
                    // A null or empty parse becomes an empty list, so data is never null on this
                    // path.
                    if (dataList == null || dataList.size == 0) {
                        baseResult.data = ArrayList<BgmBean>()
                    } else {
                        baseResult.data = dataList
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        return Pair(it, baseResult)
    }
}
