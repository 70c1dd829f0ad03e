/*
 * Holds one lazily opened ObjectBox store for the app and hands out a typed box for each stored
 * bean. Every box getter first runs initBoxStore, which builds the store when it is missing or
 * closed, then asks the store for the box. Any Throwable is reported through toastException and
 * turned into a null return, so callers must handle a null box. initWithContext also seeds a
 * default LocalConfigBean, which getLocalConfig and saveLocalConfig then read and write as the
 * config record.
 */
package database

import android.content.Context
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.CAUserBean
import com.melrenia.des.common.model.CertBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.MediWidgetBoxBean
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.common.model.MsgSaveNumBean
import com.melrenia.des.common.model.MyObjectBox
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.PeriodChildMeditionBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.box.LocalConfigBean
import com.melrenia.des.common.uplog.PostLogBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.LogUtils
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * @Title ObjectBox 管理
 */
object ObjectBoxManager {

    private var TAG = "ObjectBox"
    /**
     * Shared by all getters; it is null until the first open, and it is set back to null when
     * found closed so the next init rebuilds it.
     */
    private var boxStore: BoxStore? = null

    /**
     * 阿里推送消息 数据仓库
     */
    @Synchronized
    fun getAliPushBox(): Box<AliPushBean>? {
        // Reopens the store if needed. If building fails the store stays null, and the safe call
        // below skips boxFor, giving null without an exception.
        initBoxStore()
        try {
            return boxStore?.boxFor(AliPushBean::class.java)
        } catch (e: Throwable) {
            // Errors from boxFor are reported and swallowed; control falls through to the null
            // return.
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * BGM 数据仓库
     */
    @Synchronized
    fun getBgmBox(): Box<BgmBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(BgmBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * CAUser 数据仓库
     */
    @Synchronized
    fun getCAUserBox(): Box<CAUserBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(CAUserBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * Cert 数据仓库
     */
    @Synchronized
    fun getCertBox(): Box<CertBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(CertBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * Config 数据仓库
     */
    @Synchronized
    fun getConfigBox(): Box<ConfigBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(ConfigBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * H5Data 数据仓库
     */
    @Synchronized
    fun getH5DataBox(): Box<H5DataBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(H5DataBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * 本地配置数据仓库
     */
    @Synchronized
    fun getLocalConfigBox(): Box<LocalConfigBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(LocalConfigBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxLocalConfig")
        }
        return null
    }

    /**
     * MediWidget 数据仓库
     */
    @Synchronized
    fun getMediWidgetBox(): Box<MediWidgetBoxBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(MediWidgetBoxBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * Mqtt配置仓库
     */
    @Synchronized
    fun getMqttConfigBox(): Box<MqttConfigBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(MqttConfigBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxMqttConfig")
        }
        return null
    }

    /**
     * MsgSaveNum 数据仓库
     */
    @Synchronized
    fun getMsgSaveNumBox(): Box<MsgSaveNumBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(MsgSaveNumBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * OrderVideo 数据仓库
     */
    @Synchronized
    fun getOrderVideoBox(): Box<OrderVideoBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(OrderVideoBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * PeriodChildMedition 数据仓库
     */
    @Synchronized
    fun getPeriodChildMeditionBox(): Box<PeriodChildMeditionBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(PeriodChildMeditionBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodChildMedition")
        }
        return null
    }

    /**
     * PeriodMedition 数据仓库
     */
    @Synchronized
    fun getPeriodMeditionBox(): Box<PeriodMeditionBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(PeriodMeditionBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPeriodMediton")
        }
        return null
    }

    /**
     * 日志上传Bean
     */
    @Synchronized
    fun getPostLogBox(): Box<PostLogBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(PostLogBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错  boxPostLog")
        }
        return null
    }

    /**
     * 用户信息 数据仓库
     */
    @Synchronized
    fun getUserInfoBox(): Box<UserInfoBean>? {
        initBoxStore()
        try {
            return boxStore?.boxFor(UserInfoBean::class.java)
        } catch (e: Throwable) {
            e.toastException(TAG + " 数据库出错 boxUserInfo")
        }
        return null
    }

    /**
     * 取 LocalConfig 对象
     */
    fun getLocalConfig(): LocalConfigBean {
        // Reads every stored config; a null box (store failure) and an empty box both lead to the
        // default branch.
        val all = getLocalConfigBox()?.all
        if (!all.isNullOrEmpty()) {
            // With two stored configs, the first one in the list returned by all is used and the
            // other is ignored.
            return all[0]
        } else {
            // The default is only built in memory, not stored; a later saveLocalConfig call is
            // needed to persist it.
            return LocalConfigBean()
        }
    }

    /**
     * 用 context 初始化 boxStore, 没有 LocalConfig 时存入一个默认对象
     */
    @Synchronized
    fun initWithContext(activity: Context) {
        try {
            // A closed store cannot serve boxes, so it is dropped and rebuilt below. The builder
            // receives activity.applicationContext, so the store is tied to the application, not
            // to the passed Activity.
            if (boxStore?.isClosed.toBooleanNonNull()) {
                LogUtils.logd("$TAG initByBaseApp isClosed=true")
                boxStore = null
            }
            if (boxStore == null) {
                boxStore = MyObjectBox.builder()
                    .androidContext(activity.applicationContext)
                    .build()
            }
            // getLocalConfigBox calls initBoxStore again under the same monitor; JVM monitors are
            // reentrant, so the nested synchronized call does not block.
            val list = getLocalConfigBox()?.all
            if (list.isNullOrEmpty()) {
                val localConfigBean = LocalConfigBean()
                // Seeds one default record so later getLocalConfig calls find a stored entry; if
                // the store failed to open, both box calls give null and nothing is written.
                getLocalConfigBox()?.put(localConfigBean)
            }
        } catch (e: Throwable) {
            // Any failure while opening or seeding is reported and swallowed, which can leave
            // boxStore null for the getters to retry.
            e.toastException("$TAG 数据库初始化出错")
        }
    }

    /**
     * boxStore 已关闭或未创建时重新创建
     */
    @Synchronized
    fun initBoxStore() {
        // Same open logic as initWithContext, but it takes the application instance from
        // BaseApplication and does not seed a LocalConfig.
        try {
            if (boxStore?.isClosed.toBooleanNonNull()) {
                LogUtils.logd("$TAG initByBaseApp isClosed=true")
                boxStore = null
            }
            if (boxStore == null) {
                boxStore = MyObjectBox.builder()
                    .androidContext(BaseApplication.getInstanceOrCreate())
                    .build()
            }
        } catch (e: Throwable) {
            e.toastException("$TAG 数据库初始化出错")
        }
    }

    /**
     * 报存最新的LocalConfig 对象
     */
    fun saveLocalConfig(localConfigBean: LocalConfigBean) {
        // Put on a null box is skipped silently, so the save is lost if the store cannot be
        // opened.
        getLocalConfigBox()?.put(localConfigBean)
    }

    /** Property forms of the getters above, for callers that read them as properties. */
    @get:JvmName("aliPushBoxOf") val aliPushBox get() = getAliPushBox()
    /**
     * The JvmName renames avoid a JVM signature clash: a plain property certBox would compile to
     * getCertBox(), the same name as the function above.
     */
    @get:JvmName("certBoxOf") val certBox get() = getCertBox()
    @get:JvmName("userInfoBoxOf") val userInfoBox get() = getUserInfoBox()
    @get:JvmName("periodMeditionBoxOf") val periodMeditionBox get() = getPeriodMeditionBox()
    /**
     * periodBox and periodMeditionBox both return the PeriodMedition box.
     */
    @get:JvmName("periodBoxOf") val periodBox get() = getPeriodMeditionBox()
    @get:JvmName("periodChildMeditionBoxOf") val periodChildMeditionBox get() = getPeriodChildMeditionBox()
    /**
     * Each read runs getLocalConfig again, so it may return a fresh unsaved default rather than a
     * shared instance.
     */
    @get:JvmName("localConfigOf") val localConfig get() = getLocalConfig()
}
