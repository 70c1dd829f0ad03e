/*
 * Parses a response body into a pair of the body, passed through getEmpty, and a BaseResult whose
 * data is kept as a String. SettingPresenter uses the shared PARSER for each request whose success
 * value is text: WeChat bind and unbind, logout, rename, log lookup and avatar update. A body that
 * is empty or doesn't start with { keeps BaseResult's defaults. Any exception is logged and
 * replaced with a fresh BaseResult, so request never sees a parse error.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class StringResponseParser:Function<String,Pair<String,BaseResult<Any>>> {
    companion object{
        val PARSER=StringResponseParser()
    }
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return it.let {
            try {
                val result = BaseResult<Any>()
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
                                if(String::class.java==String::class.java){
                                    result.data = data as Any
                                    return@let
                                }
                                if(data.startsWith("[")  && data.endsWith("]")){
                                    data.jsonToArrayList(String::class.java).let { list->
                                        if(list.isNullOrEmpty()){
                                            result.data = ArrayList<Any>()
                                        }else{
                                            result.data = list as Any
                                        }
                                    }
                                }else{
                                    data.fromJson(String::class.java).let {item->
                                        if(item==null){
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
                // Returning an empty BaseResult here means request sends the response down its
                // non-success path, because code is not "1".
                LogUtils.loge(e, "请求出错")
                it.getEmpty() to BaseResult<Any>()
            }
        }
    }
}
