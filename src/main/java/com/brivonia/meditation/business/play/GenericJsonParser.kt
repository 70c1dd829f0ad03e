/*
 * Parses a raw JSON response string into a BaseResult, paired with a value derived from the input,
 * for use as an RxJava map step. It fills code, message and data only when they are present in a
 * top-level object. It never throws: any failure is logged and answered with a blank BaseResult.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.LogUtils
import org.json.JSONObject
import io.reactivex.functions.Function

/**
 * 通用的json解析器
 */
object GenericJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(t: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Input that is empty or is not an object, such as a bare array, skips parsing and
            // yields a BaseResult with no field set.
            if (t.isNotEmpty() && t.startsWith("{")) {
                val jsonObject = JSONObject(t)
                // Each key is optional, and a missing one leaves that field at the BaseResult
                // default; for {"code":"1","message":"ok","data":"abc"} the result holds code "1",
                // message "ok" and data "abc".
                if (jsonObject.has("code")) baseResult.code = jsonObject.getString("code")
                if (jsonObject.has("message")) baseResult.message = jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        // The data value is stored as the string read from the JSON and is not
                        // turned into a bean or a list.
                        baseResult.data = data as Any
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val resultPair = data.jsonToArrayList(String::class.java)
                            val pageInfoBeans = resultPair
                            if (pageInfoBeans == null || pageInfoBeans.isEmpty()) {
                                baseResult.data = arrayListOf<String>() as Any
                            } else {
                                baseResult.data = pageInfoBeans as Any
                            }
                        } else {
                            val resultPair = data.fromJson(String::class.java)
                            val pageInfoBean = resultPair
                            if (pageInfoBean != null) {
                                baseResult.data = pageInfoBean as Any
                            } else {
                                baseResult.data = data as Any
                            }
                        }
                    }
                }
            }
            // The first element comes from t.getEmpty() applied to the raw input, not from t
            // itself.
            return t.getEmpty() to baseResult
        } catch (e: Throwable) {
            // Malformed JSON thrown by the JSONObject constructor, or any other failure, lands
            // here, so the stream receives a blank BaseResult instead of an error.
            LogUtils.loge(e, "请求出错")
            return t.getEmpty() to BaseResult<Any>()
        }
    }


}
