/*
 * Runs a device-identifier check on a background worker, driven by a certificate record kept in
 * ObjectBoxManager.certBox. checkOaid decides whether to start the service: it starts it whenever
 * the box is empty, and otherwise only when the stored saveTime is not today, stamping the new
 * time first. The service uses the stored cert with SafeHelper.getDeviceIds, or fetches platform
 * configuration when the box is empty or that call reports failure. The fetch replaces the stored
 * record with the matching cert. A successful getDeviceIds sends an "app_check_oaid" event
 * carrying the cached user's keys and the oaid read from preferences.
 */
package com.melrenia.des.activity

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import database.ObjectBoxManager
import date.DateUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SafeHelper
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import io.reactivex.schedulers.Schedulers

class OaidService : IntentService("OaidService") {



    /**
     * Requests the configuration entry for this key on the io scheduler, so onConfigLoaded and
     * onConfigError run from that subscription rather than on the service's worker thread, and may
     * finish after onHandleIntent has returned.
     */
    private fun updateOaid() {
        val key = "wwyy_app_cert_key"
        getHttpUserService().getPlatformConfigurations(hashMapOf("key" to key))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> onConfigLoaded(key, result) },
                { e -> onConfigError(e) }
            )
    }

    /**
     * Only the first stored record is used. A record with an empty cert ends the check with no
     * network fetch. getDeviceIds runs on a new thread, and its callback either sends the event or
     * falls back to updateOaid.
     */
    private fun handleActionFoo() {

            val certs = ObjectBoxManager.certBox?.getAll()
            if(certs.isNullOrEmpty()){
                LogUtils.logd("certs 无对应证书记录去网络获取证书")
                updateOaid()
                return
            }

            val bean = certs.first()
            if(bean.cert.isNullOrEmpty()){
                return
            }
            LogUtils.logd("certs ${bean.cert}")
            newThread{
                LogUtils.logd("2 certs 存在证书再拿一次")
                SafeHelper.getDeviceIds(BaseApplication.getInstanceOrCreate(), bean.cert!!){ ret ->
                    if(ret){
                        UpLogHelper.upEvent("app_check_oaid", "检查oaid", "loginindex", UpPropertyBean().apply {
                            val user = UserInfoStore.getCachedUser()
                            userKey = user?.userKey
                            unionid = user?.unionid
                            val oaid = spf.getString("spf_safe_oaid_Only","")
                            LogUtils.logd("firstRegister oaid=$oaid ")
                            this.oaid = oaid
                        })
                    }else{
                        updateOaid()
                    }
                }
            }
    }



    /**
     * Intents with a null or unrecognised action do nothing. ACTION_BAZ passes its two string
     * extras, which may be null, to handleCustomAction.
     */
    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_INIT_OAI -> {
                handleActionFoo()
            }
            ACTION_BAZ -> {
                val param1 = intent.getStringExtra(EXTRA_PARAM1)
                val param2 = intent.getStringExtra(EXTRA_PARAM2)
                handleCustomAction(param1, param2)
            }
        }
    }

    private fun handleCustomAction(param1: String?, param2: String?) {}


    companion object {
        // Starts the OAID check at most once per day
        fun checkOaid(context:Context) {
            try {
                val certs = ObjectBoxManager.certBox?.getAll()
                LogUtils.logd("certs 有调用 size=${certs?.size}")
                if(certs.isNullOrEmpty()){
                    LogUtils.logd("certs 有调用")
                    val i = Intent(context, OaidService::class.java)
                    i.action = ACTION_INIT_OAI
                    context.startService(i)
                    return
                }

                // shouldUse is true only when saveTime is set and falls on the same day as now; a
                // null saveTime leaves it false, so the check runs. Example: saved at 09:00 today
                // and called at 18:00 gives the same day, so nothing starts; saved yesterday
                // starts the service.
                val bean = certs.first()
                var shouldUse = false
                if(null != bean?.saveTime){
                    shouldUse = DateUtils.isSameDay(bean.saveTime!!,System.currentTimeMillis())
                }

                if(shouldUse.not()){
                    LogUtils.logd("certs 一天去检测一次 ")
                    // The new time is stored before the service starts, so a later call on the
                    // same day skips the check even if this run's check fails.
                    bean?.saveTime = System.currentTimeMillis()
                    ObjectBoxManager.certBox?.put(bean)
                    val i = Intent(context, OaidService::class.java)
                    i.action = ACTION_INIT_OAI
                    context.startService(i)
                }else{
                    LogUtils.logd("certs 同一天只检测一次  ")
                }
            }catch (e: Throwable){
                // Any throwable from the box or the date check is reported through toastException
                // rather than thrown to the caller.
                e.toastException("certs 出错")
            }
        }

        const val ACTION_BAZ = "com.melrenia.des.activity.action.BAZ"

        const val ACTION_INIT_OAI = "com.melrenia.des.activity.InitOaid"

        private val EXTRA_PARAM1 = "com.melrenia.des.activity.extra.PARAM1"
        private val EXTRA_PARAM2 = "com.melrenia.des.activity.extra.PARAM2"


        /**
         * The response data must be a map containing the key; its value is a JSON string parsed
         * into ConfigBean. Missing data, an unparsable config or an empty cert list ends here
         * without touching the stored record.
         */
        private fun onConfigLoaded(key: String, result: BaseResult<*>) {
            val data = result.data as Map<*, *>?
            if(!data?.containsKey(key).toBooleanNonNull()){
                return
            }
            val config = (result.data as Map<*, *>?)?.get(key) as String?
            val configBean = config.fromJson(ConfigBean::class.java)
            if(configBean == null || configBean.certs.isNullOrEmpty()){
                return
            }

            // Only the first cert whose type is "oaid" and whose channel equals
            // Constants.channelId is used.
            val match = configBean.certs?.firstOrNull { it.type == "oaid" && it.channel == Constants.channelId }

            if(match != null && !match.cert.isNullOrEmpty()){
                // Clearing the box first leaves exactly one record, the one that first() in
                // handleActionFoo and checkOaid then reads. Stamping saveTime makes later same-day
                // calls to checkOaid skip the check.
                ObjectBoxManager.certBox?.removeAll()
                LogUtils.logd("3 certs updateOaid channel=${match.channel} cert=${match.cert}")
                match.saveTime = System.currentTimeMillis()
                ObjectBoxManager.certBox?.put(match)
                // Unlike handleActionFoo, a false result here triggers no further fetch, so a
                // failed check ends until checkOaid starts the service again.
                SafeHelper.getDeviceIds(BaseApplication.getInstanceOrCreate(), match.cert!!){
                    if(it){
                        UpLogHelper.upEvent("app_check_oaid", "检查oaid", "loginindex", UpPropertyBean().apply {
                            val user = UserInfoStore.getCachedUser()
                            userKey = user?.userKey
                            unionid = user?.unionid
                            val oaid = spf.getString("spf_safe_oaid_Only","")
                            LogUtils.logd("firstRegister oaid=$oaid ")
                            this.oaid = oaid
                        })
                    }
                }
            }
        }

        private fun onConfigError(e: Throwable) {
            e.toastException("getConfig出错")
        }

    }
}
