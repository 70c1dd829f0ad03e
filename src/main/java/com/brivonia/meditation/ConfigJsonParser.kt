/*
 * Reads a response string into a Pair of getEmpty(input) and an untyped BaseResult, the form
 * ConfigResultMapper expects. The code, message and data keys are each optional. Data is decoded
 * as a ConfigBean or a list of ConfigBean, or kept as text. Every Throwable raised on the way is
 * logged and turned into a default BaseResult, so the caller always receives a Pair.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import io.reactivex.functions.Function

object ConfigJsonParser : Function<String, Pair<String?, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String?, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // A body that is blank or begins with anything but "{" skips parsing and yields
            // default code, message and data.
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
                    if (ConfigBean::class.java == String::class.java) {
                        result.data = data
                    } else {
                        // The data text is routed by its first and last characters: "[...]" goes
                        // to jsonToArrayList, and everything else goes to fromJson.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataList: List<ConfigBean>? =
                                jsonToArrayList(data, ConfigBean::class.java)
                            if (dataList == null || dataList.isEmpty()) {
                                result.data = ArrayList<ConfigBean>()
                            } else {
                                result.data = dataList
                            }
                        } else {
                            val dataObject: ConfigBean? =
                                fromJson(data, ConfigBean::class.java)
                            if (dataObject != null) {
                                result.data = dataObject
                            } else {
                                // If fromJson yields null, the raw text is kept as data.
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
