/*
 * Turns a raw response body into a pair: the body passed through getEmpty, and a BaseResult filled
 * from the top-level JSON keys code, message and data. SettingPresenter hands the shared PARSER to
 * request, which maps each emitted string through apply on the io scheduler. The data value is
 * read as text and then decoded as a list or a single APPVersionBean. Any exception is logged and
 * turns into a fresh, unfilled BaseResult rather than a stream error.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class AppVersionResponseParser:Function<String,Pair<String,BaseResult<Any>>> {
    companion object{
        val PARSER=AppVersionResponseParser()
    }
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // If the body is empty or doesn't start with {, all parsing is skipped and the result
            // keeps BaseResult's defaults, so a body such as "[]" gives an unfilled result instead
            // of an exception.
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
                            if(APPVersionBean::class.java==String::class.java){
                                result.data = data as Any
                                return@let
                            }
                            if(data.startsWith("[")  && data.endsWith("]")){
                                data.jsonToArrayList(APPVersionBean::class.java).let { list->
                                    if(list.isNullOrEmpty()){
                                        result.data = ArrayList<Any>()
                                    }else{
                                        result.data = list as Any
                                    }
                                }
                            }else{
                                data.fromJson(APPVersionBean::class.java).let {item->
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
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}
