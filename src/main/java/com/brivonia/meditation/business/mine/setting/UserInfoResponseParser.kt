/*
 * Parses a response body into a pair of the body, passed through getEmpty, and a BaseResult whose
 * code, message and data come from the top-level JSON keys. getLatestWechatUser uses the shared
 * PARSER, and request then keeps the data only when it is a UserInfoBean. An array text becomes a
 * list, and any other text is decoded as one UserInfoBean. Any exception is logged and turns into
 * a fresh, unfilled BaseResult rather than a stream error.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class UserInfoResponseParser:Function<String,Pair<String,BaseResult<Any>>> {
    companion object{
        val PARSER=UserInfoResponseParser()
    }
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // If the body doesn't start with {, the result keeps its defaults, and request treats
            // that as a failure.
            if(it.isNotEmpty() && it.startsWith("{")){
                JSONObject(it).let { json ->
                    if(json.has("code")){
                        result.code = json.getString("code")
                    }
                    if(json.has("message")){
                        result.message = json.getString("message")
                    }
                    if(json.has("data")){
                        json.getString("data").let { data ->
                            if(UserInfoBean::class.java==String::class.java){
                                result.data = data as Any
                                return@let
                            }
                            if(data.startsWith("[")  && data.endsWith("]")){
                                // An array yields a list, not a UserInfoBean. request then passes
                                // null to onSuccess, and no nickname is reported.
                                data.jsonToArrayList(UserInfoBean::class.java).let { list->
                                    if(list.isNullOrEmpty()){
                                        result.data = ArrayList<Any>()
                                    }else{
                                        result.data = list as Any
                                    }
                                }
                            }else{
                                data.fromJson(UserInfoBean::class.java).let {item->
                                    if(item==null){
                                        // If fromJson returns null, the raw text is kept. request
                                        // drops it because its type check fails.
                                        result.data = data as Any
                                    }else{
                                        result.data = item as Any
                                    }
                                }
                            }
                        }
                    }
                }
            }
            it.getEmpty() to result
        } catch (e: Throwable) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}
