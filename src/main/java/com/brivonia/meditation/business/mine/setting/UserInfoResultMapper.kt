/*
 * Builds a BaseResult<T> from the parsed pair by copying code and message, keeping data only if it
 * is already a UserInfoBean. It then passes the raw response and the new result to onResult and
 * returns the result.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import io.reactivex.functions.Function

class UserInfoResultMapper<T, R>(
    private val onResult: ((requestId: String, result: BaseResult<T>) -> Unit)?,
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> = toUserResult(t)

    private fun toUserResult(pair: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = pair.second.code
        result.message = pair.second.message
        // Any other data type, including a JSON string, leaves result.data unset. The cast to T is
        // unchecked.
        if (pair.second.data is UserInfoBean) {
            result.data = pair.second.data as T
        }
        onResult?.invoke(pair.first, result)
        return result
    }

}
