/*
 * Parses a JSON response into the unchanged response paired with a BaseResult carrying its code,
 * message and data. Data is parsed as a PeriodMeditionBean list when it is array text and kept as
 * a string otherwise.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

class ListResultParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(response: String): Pair<String, BaseResult<Any>> {
        val result: Pair<String, BaseResult<Any>>
        val baseResult = BaseResult<Any>()
        // Only emptiness is checked; non-object text makes the JSONObject constructor throw
        // JSONException, which apply does not catch.
        if (response.isNotEmpty()) {
            val json = JSONObject(response)
            if (json.has("code"))
                baseResult.code = json.getString("code")
            if (json.has("message"))
                baseResult.message = json.getString("message")
            if (json.has("data")) {
                val dataStr = json.getString("data")
                if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                    //解析arrayList
                    val dataList = dataStr.jsonToArrayList(PeriodMeditionBean::class.java)
                    // Example: data "[]" yields an empty ArrayList rather than null.
                    baseResult.data = if (dataList.isNullOrEmpty()) {
                        //空集合
                        ArrayList<Any>()
                    } else {
                        dataList
                    }
                } else {
                    //不是list string
                    baseResult.data = dataStr
                }
            }
        }
        result = Pair(response, baseResult)
        return result
    }
}
