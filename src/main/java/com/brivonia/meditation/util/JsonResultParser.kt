/*
 * Turns a raw JSON response into a pair of a string derived from the response and a BaseResult
 * filled from the top-level code, message and data fields. Array data becomes a VipUserBean list,
 * other data becomes a single VipUserBean or stays as text when that parse yields null. Any
 * exception is logged and an empty BaseResult is returned, so apply does not throw.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

class JsonResultParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(response: String): Pair<String, BaseResult<Any>> {
        try {
            val result: Pair<String, BaseResult<Any>>
            val baseResult = BaseResult<Any>()
            // Empty or non-object text skips parsing, so the result carries a BaseResult with
            // nothing set.
            if (response.isNotEmpty() && response.startsWith("{")) {
                val json = JSONObject(response)
                if (json.has("code")) {
                    baseResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                if (json.has("data")) {
                    // Reading data as a string turns a nested array or object into its JSON text
                    // for the reparse below.
                    val dataStr = json.getString("data")
                    if (VipUserBean::class.java == String::class.java) {
                        //其他情况
                        baseResult.data = dataStr
                    } else {
                        //是list <T> 情况
                        if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                            //解析arrayList
                            val dataList = dataStr.jsonToArrayList(VipUserBean::class.java)
                            // A null or empty list becomes a new empty ArrayList, so data is never
                            // null in the array case.
                            baseResult.data = if (dataList.isNullOrEmpty()) {
                                //空集合
                                ArrayList<Any>()
                            } else {
                                dataList
                            }
                        } else {
                            //别的情况
                            val detailJson = dataStr.fromJson(VipUserBean::class.java)
                            if (detailJson != null) {
                                //object中
                                baseResult.data = detailJson
                            } else {
                                //其他情况
                                baseResult.data = dataStr
                            }
                        }
                    }
                }

            }

            result = Pair(response.getEmpty(), baseResult)
            return result
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")

        }
        // Reached only after a caught error; any fields set before the failure are lost with the
        // discarded baseResult.
        return Pair(response.getEmpty(), BaseResult<Any>())
    }
}
