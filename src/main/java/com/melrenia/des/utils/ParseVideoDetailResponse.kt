/*
 * Turns a raw response string into a pair of a string taken from that input through getEmpty and a
 * BaseResult holding code, message and data. Its output type is the input type of
 * VideoDetailResponseMapper, which then keeps data only when it is a VideoDetailBean.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import org.json.JSONObject
import io.reactivex.functions.Function

/**
 * 解析 String 响应的解析器
 */
object ParseVideoDetailResponse : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>().apply {
                // Input that is empty or does not start with a brace gives a BaseResult with
                // nothing set, without throwing.
                if(it.isNotEmpty() && it.startsWith("{")) {
                    //首先将Json数据转化为Json对象
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        this.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        this.message = jsonObject.getString("message")
                    }
                    // getString turns any JSON value into text, so a nested object or array
                    // reaches data as its JSON source, e.g. [{"a":1}] becomes the string
                    // "[{"a":1}]".
                    if (jsonObject.has("data")) {
                        val resultData: Any?
                        //实体类也可能是String类型
                        val data = jsonObject.getString("data")
                        // Text wrapped in square brackets is parsed as a list, any other text as
                        // one VideoDetailBean, and the raw string is kept when fromJson returns
                        // null.
                        resultData = if (VideoDetailBean::class.java == String::class.java) {
                            data
                        } else if (data.startsWith("[") && data.endsWith("]")) {
                            //通用解析List Json数据
                            val typeReference = jsonToArrayList(data, VideoDetailBean::class.java)
                            // A null or empty list is replaced by a fresh empty ArrayList.
                            if (typeReference == null || typeReference.isEmpty()) ArrayList<Any>() else typeReference
                        } else {
                            //通用解析Json数据
                            fromJson(data, VideoDetailBean::class.java) ?: data
                        }
                        this.data = resultData as Any
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Throwable) {
            // On any failure, such as malformed JSON, the error is logged and a new empty
            // BaseResult is returned, so fields already read are lost and the stream gets no
            // error.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}
