/*
 * Contract for views that receive a finished BaseResult of any type through onResult.
 */
package callback

import com.melrenia.des.base.BaseResult
import view.ViewCallback

interface ResultCallback : ViewCallback {
    fun onResult(result: BaseResult<*>)
}
