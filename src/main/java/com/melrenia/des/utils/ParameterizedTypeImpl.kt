/*
 * Represents java.util.List<clazz> as a reflective ParameterizedType, with clazz as its single
 * type argument and no owner type.
 */
package com.melrenia.des.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.List

class ParameterizedTypeImpl(var clazz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }

}
