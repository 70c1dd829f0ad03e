/*
 * Decodes a response string into a Pair of getEmpty(input) and an untyped BaseResult, the input
 * type of UserInfoResultMapper. After code and message are copied as text, data is turned into a
 * UserInfoBean or a list of them, or left as its text. Errors of any Throwable type are logged and
 * answered with a default BaseResult, never rethrown.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import io.reactivex.functions.Function

object UserInfoJsonParser : Function<String, Pair<String?, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String?, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // For example, "", "null" or "[...]" at the top level skip parsing and give a default
            // BaseResult.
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
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataList: List<UserInfoBean>? =
                                jsonToArrayList(data, UserInfoBean::class.java)
                            // A null or empty list becomes a new empty ArrayList, so data is a
                            // list after this branch.
                            if (dataList == null || dataList.isEmpty()) {
                                result.data = ArrayList<UserInfoBean>()
                            } else {
                                result.data = dataList
                            }
                        } else {
                            val dataObject: UserInfoBean? =
                                fromJson(data, UserInfoBean::class.java)
                            // When fromJson yields null, the text is stored unchanged.
                            if (dataObject != null) {
                                result.data = dataObject
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Throwable) {
            // A JSONException from input such as "{code:" lands here.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}
