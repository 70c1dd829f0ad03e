/*
 * Parses a raw response string into a pair of it.getEmpty() and a BaseResult. Code, message and
 * data are filled from a JSON object only when the string begins with "{". Parsing never throws to
 * the caller, so a mapper can always read the pair.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * Parses a raw JSON response into a [BaseResult] whose data is a [ShareInfoBean],
 * a list of them, or the raw data string.
 */
private object ResponseParser2 : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Text that is empty or does not start with "{" yields a result with nothing set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                // Each field is optional. A missing "code", "message" or "data" key leaves that
                // field at its default.
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val data = json.getString("data")
                    if (ShareInfoBean::class.java == String::class.java) {
                        result.data = data
                    } else {
                        // Data wrapped in "[" and "]" is read as a list of ShareInfoBean. A null
                        // or empty parse becomes a new empty ArrayList, so data is still a list
                        // and not null.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(ShareInfoBean::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = ArrayList<Any>()
                            } else {
                                result.data = list
                            }
                        } else {
                            // Other data is tried as one ShareInfoBean. If that returns null, the
                            // raw data text is kept, so a downstream type check decides what
                            // survives.
                            val bean = data.fromJson(ShareInfoBean::class.java)
                            if (bean != null) {
                                result.data = bean
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}
