/*
 * Implements the meditation provider registered under an ARouter path. It either fetches a
 * meditation detail for a route's businessId and decides whether a ticket popup should take over
 * the shared PopPriorityBean, or shows a popup or routes to a page directly. The fetch chain runs
 * in a fixed order: the raw body is parsed on an io thread into a pair of body and BaseResult,
 * moved to the main thread, passed to the error handler as a side effect, narrowed to a typed
 * BaseResult, then merged into the route before the popup decision. Errors go to the throwable
 * consumer and still reach the subscriber.
 */
package com.brivonia.meditation

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import callback.ResultCallback
import com.brivonia.meditation.util.fillParams
import com.brivonia.meditation.util.routeAppPage
import com.brivonia.meditation.util.showMeditationPopup
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.MedicationProvider
import com.melrenia.des.common.http.getHttpMeditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

@Route(path = "/meditation/Open")
class MedicatonProviderImpl : MedicationProvider {
    override fun queryPopPriority(
        context: Context,
        arouter: ARouterBean,
        popPriorityBean: PopPriorityBean
    ): Observable<PopPriorityBean> {
        // result only wraps the incoming route; its data is the same arouter object that
        // fillParams and the popup use.
        var result: BaseResult<ARouterBean> = BaseResult()
        result.data=arouter

        // The chain assumes the service emits the raw body as a String, since the parser casts its
        // input to String.
        return getHttpMeditationService().getMeditationDetail(hashMapOf("meditationId" to arouter.businessId.getEmpty()))
            .subscribeOn(Schedulers.io()).map(MedicatonResponseParser).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(MedicatonErrorHandler(null)).map(MedicatonResultMapper)
            .doOnError(MedicatonThrowableConsumer).map {
                // result.data is this same arouter, so any fields fillParams sets on it are seen
                // by the popup built below.
                fillParams(arouter,it)
                // A popup is prepared only when the route has a non-empty extra path and the
                // context is an Activity; otherwise the bean comes back unchanged.
                if (result.data?.extra?.path?.isNotEmpty()==true){
                    if (context is Activity){
                        val ticketClipPop = TicketClipPop(context,
                            result.data
                        ){
                            // The lambda handed to TicketClipPop routes with the same route bean
                            // through byARouter.
                            byARouter(context,result.data)
                        }
                        // With priorityQueue at 100 or below the held pop is dismissed; at 150 it
                        // is left as it is.
                        if (popPriorityBean.priorityQueue.toIntOrZero() <=100){
                            //原弹窗优先级小于 该弹窗则关闭上一个弹窗
                            popPriorityBean.pop?.dismiss()
                        }
                        // This runs after any dismiss above, so the queue is reset to 100 whenever
                        // the previous pop is not showing at this point.
                        if (!popPriorityBean.pop?.isShowing.toBooleanNonNull()){
                            //若没有显示或者已经隐藏时, 设置默认队列优先级
                            popPriorityBean.priorityQueue = 100
                        }
                        // The new popup is stored in the bean but not shown here.
                        popPriorityBean.pop=ticketClipPop
                    }
                }
                // The same bean that was passed in is emitted, whether or not it was changed.
                popPriorityBean
            }
    }

    /**
     * A non-null bean shows the meditation popup with the fixed 1000L argument; a null bean routes
     * straight to the app page.
     */
    override fun showPopup(context: Context, serializable: ARouterBean, bean: PopPriorityBean?) {
        if (bean!=null){
            showMeditationPopup(context, serializable, 1000L, bean)
        }else{
            routeAppPage(context,serializable)
        }
        LogUtils.logd("RouterReceiver 开始了 ${serializable.toJson()}")
    }

    /**
     * Nothing is set up here; the provider keeps no state of its own.
     */
    override fun init(context: Context?) {

    }
    /**
     * The input must be a String, or the cast throws outside the try below, and RxJava then
     * delivers that exception as an error.
     */
    private object MedicatonResponseParser : Function<Any?, Any?> {
        override fun apply(t: Any): Any {
            return  parseResponse(t as String)
        }
        private fun parseResponse(body: String): Pair<String, BaseResult<Any?>> {
            return try {
                // Bodies that are empty or don't start with '{' skip parsing and keep this
                // result's default fields.
                val baseResult = BaseResult<Any?>()
                // 简单判断是否为JSON格式
                if (body.isNotEmpty() && body.startsWith("{")) {
                    val json = JSONObject(body)

                    // 解析基本字段
                    if (json.has("code")) {
                        baseResult.code = json.getString("code")
                    }

                    if (json.has("message")) {
                        baseResult.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        // getString turns a nested object or array into JSON text, which is parsed
                        // again below.
                        val dataJson = json.getString("data")
                        // 解析data字段（支持JsonObject和JsonArray）
                        baseResult.data = when {
                            MeditationDetailBean::class.java == String::class.java -> dataJson
                            // JSON数组处理
                            dataJson.startsWith("[") &&
                                    dataJson.endsWith("]") -> {
                                // An array that parses to a null or empty list becomes an empty
                                // ArrayList, so data is a list rather than a MeditationDetailBean,
                                // and the mapper later leaves its data unset.
                                jsonToArrayList(dataJson,
                                    MeditationDetailBean::class.java)?.takeIf { it.isNotEmpty() }
                                    ?: ArrayList<Any?>()
                            }
                            // JSON对象处理
                            else -> {
                                // If fromJson returns null the raw text is kept, which also fails
                                // the mapper's type check.
                                dataJson.fromJson(MeditationDetailBean::class.java) ?: dataJson

                            }
                        }
                    }
                }

                // 构建新的响应体
                Pair(body.getEmpty(), baseResult)

            } catch (error: Throwable) {
                // On a failure the body is still passed on, paired with a blank result.
                LogUtils.loge(error, "请求出错")
                // Fields parsed before the error are lost, because a new BaseResult replaces the
                // partly filled one.
                Pair(body.getEmpty(), BaseResult())
            }
        }
    }
    /**
     * In this file it is only built with a null callback, so the top-activity fallback is what
     * applies in the chain.
     */
    private class MedicatonErrorHandler( private val callback: ResultCallback?) : Consumer<Any?> {
        override fun accept(t: Any?) {
            // Relies on the parser having produced a Pair; any other value makes the cast fail.
            handleError(t as Pair<String, BaseResult<Any?>>)
        }

        private fun handleError(pair: Pair<String, BaseResult<Any?>>) {
            // 未传入回调时，取栈顶可用的 Activity 作为回调
            val resultCallback: ResultCallback? = this.callback ?: run {
                val activity = AppManager.topActivity()
                // Only an Activity that is alive and implements ResultCallback qualifies;
                // otherwise errorHandle gets a null view.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is ResultCallback) {
                    activity
                } else {
                    null
                }
            }
            // Runs inside doOnNext, so the pair moves on unchanged after this side effect.
            PresenterUtils.errorHandle(pair.second, mvpView = resultCallback)
        }
    }
    private object MedicatonResultMapper : Function<Any?, BaseResult<MeditationDetailBean>> {
        override fun apply(t: Any): BaseResult<MeditationDetailBean> {
            return convertResult(t as Pair<String, BaseResult<Any?>>)
        }

        /**
         * Code and message are copied unconditionally; data is copied only when the parsed data is
         * a MeditationDetailBean, so list or text data leaves it unset.
         */
        private fun convertResult(pair: Pair<String, BaseResult<Any?>>): BaseResult<MeditationDetailBean> {
            val result = BaseResult<MeditationDetailBean>()
            result.code = pair.second.code
            result.message = pair.second.message

            if (pair.second.data is MeditationDetailBean) {
                val meditationDetailBean = pair.second.data as MeditationDetailBean
                result.data = meditationDetailBean
            }
            return result
        }
    }
    /**
     * Attached through doOnError, so it sees the error without consuming it, and the subscriber
     * still gets onError.
     */
    private object MedicatonThrowableConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
            handleThrowable(t as Throwable)
        }

        private fun handleThrowable( e: Throwable) {
            PresenterUtils.onError(e)
        }
    }
}
