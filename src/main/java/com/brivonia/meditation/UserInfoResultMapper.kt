/*
 * Builds BaseResult<UserInfoBean> from the parser's Pair, copying code and message and keeping
 * data only when it is a single UserInfoBean.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import io.reactivex.functions.Function

class UserInfoResultMapper(
    private val callback: ((String?, BaseResult<Any>) -> Unit)?
) : Function<Pair<String?, BaseResult<Any>>, BaseResult<UserInfoBean>> {
    override fun apply(it: Pair<String?, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val result: BaseResult<UserInfoBean> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is UserInfoBean) {
            result.data = it.second.data as UserInfoBean
        }
        // The optional callback runs synchronously inside apply, before the result is returned. It
        // receives the Pair's first element and the typed result viewed as BaseResult<Any>.
        if (callback != null) {
            callback(
                it.first,
                result as BaseResult<Any>
            )
        }
        return result
    }
}
