/*
 * Gson helpers: a generic object parser, a list parser that builds the List<T> type by hand to get
 * around type erasure, and getMapGson, which turns a JSON object into a map of boolean flags keyed
 * by the same names.
 */
package com.melrenia.des.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.melrenia.des.common.http.HttpBase
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.TreeMap

object GsonUtil {
    /**
     * 将json转成对应的对象
     */
    fun <T> fromJson(json: String?, clazz: Class<T>?): T {
        // A fresh Gson is created on each call, so it does not share the configuration of
        // HttpBase.gson used below.
        return Gson().fromJson(json, clazz)
    }
    fun getMapGson(params: String?):String{

        // Returned unchanged if parsing or conversion throws.
        var json = "{}"

        try {
            // TreeMap orders keys alphabetically and the LinkedHashMap keeps that order, so
            // {"z":1,"courseType":3} yields {"courseType":true,"z":false}.
            val map: TreeMap<String, JsonElement> =
                HttpBase.gson.fromJson(
                    params,
                    object : TypeToken<TreeMap<String, JsonElement>>() {}.type
                )

            val paramMap=LinkedHashMap<String,Boolean?>()
            for ((key, value) in map) {
               LogUtils.logd("getMapGson key=$key---value=$value")
               if(key=="courseType"){
                   // asInt throws on a non-numeric value, which lands in the catch block and
                   // leaves "{}" as the result.
                   paramMap[key] = listOf(1,2,3,4,5,7,8).contains(value.asInt)
               }else{
                   paramMap[key] = false
               }
            }

            json=toJson(paramMap)
            LogUtils.logd("getMapGson json=$json")

        } catch (e: Exception) {
            toastException(e,"wwyyCheckSupport map出错")
        }
        return json
    }

    /**
     * 解析jsonArray，转成对应的集合，如：List<User>。
     */
    fun <T> parseString2List(json: String?, clazz: Class<*>): List<T> {
        // Gives Gson the element class at runtime, e.g. parseString2List<User>(json,
        // User::class.java) parses as List<User>.
        val type = ParameterizedTypeImpl(clazz)
        return Gson().fromJson(json, type)
    }

    class ParameterizedTypeImpl(var clazz: Class<*>) : ParameterizedType {

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        override fun getRawType(): Type {
            // MutableList::class.java resolves to java.util.List.
            return MutableList::class.java
        }

        override fun getOwnerType(): Type? {
            return null
        }

    }

}
