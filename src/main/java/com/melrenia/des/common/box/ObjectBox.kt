/*
 * A singleton holds one ObjectBox store and hands out typed boxes from it. initBoxStore must
 * succeed before any getter returns a box; before that, every getter yields null. transformDb
 * copies LitePal rows into empty boxes. It then rebuilds the links between periods, child periods
 * and courses.
 */
package com.melrenia.des.common.box

import android.content.Context
import android.util.Log
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.CAUserBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.MyObjectBox
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PeriodChildBean
import com.melrenia.des.common.model.PeriodChildMeditionBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.sortPeriod
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import io.objectbox.BoxStore
import org.litepal.LitePal

object ObjectBox {

    /**
     * Stays null until initBoxStore succeeds. Migration steps use ?. on it, so they do nothing
     * while it is null.
     */
    private var boxStore: BoxStore? = null
    private var TAG: String = this::class.java.simpleName
    /**
     * Copies every LitePal row of modelClass into its box only when box?.isEmpty() converts to
     * true. It returns true only if rows were actually put. For example, a box that already holds
     * 3 rows returns false and LitePal is not read.
     */
    private fun <T> migrateFromLitePal(modelClass: Class<T>): Boolean {
        val box = boxStore?.boxFor(modelClass)
        return if (box?.isEmpty().toBooleanNonNull()) {
            val list = LitePal.findAll(modelClass)
            Log.e(TAG, "$TAG LitePal ${modelClass.name} ${list?.size}")
            if (!list.isNullOrEmpty()){
                box?.put(list)
                true
            }else{
                false
            }
        }else{
            false
        }
    }

    fun initBoxStore(context: Context) {
        try {
            // The guard makes repeated calls reuse the first store. A failed build is logged and
            // leaves boxStore null, so a later call tries again.
            if (boxStore == null) {
                // The application context is used so the store does not hold on to the caller's
                // activity.
                boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
            }
        }catch (e: Exception){
            Log.e(TAG, "$TAG initBoxStore failed", e)
        }
    }


    fun getBgmBox() = boxStore?.boxFor(BgmBean::class.java)

    fun getCaUserBox() = boxStore?.boxFor(CAUserBean::class.java)

    fun getConfigBox() = boxStore?.boxFor(ConfigBean::class.java)

    fun getH5DataBox() = boxStore?.boxFor(H5DataBean::class.java)

    fun getOrderVideoBox() = boxStore?.boxFor(OrderVideoBean::class.java)

    fun getPeriodChildBox() = boxStore?.boxFor(PeriodChildMeditionBean::class.java)

    fun getPeriodBox() = boxStore?.boxFor(PeriodMeditionBean::class.java)

    fun getBoxStore(): BoxStore? {
        return boxStore
    }

    fun getTag(): String {
        return TAG
    }

    fun transformDb() {
        // The whole migration body is passed to newThread.
        newThread {
            migrateFromLitePal(PostTagBean::class.java)
            // Records whether this run put courses. Course-to-period linking below happens only
            // after such a fresh copy.
            var courseMigrated = false
            // 课程 Box 满足迁移条件时，从 LitePal 迁移课程
            if (getBoxStore()?.boxFor(CourseDetailBean::class.java)?.isEmpty().toBooleanNonNull()) {
                // 读取数据库中的所有课程
                val list = LitePal.findAll(CourseDetailBean::class.java)
                if (!list.isNullOrEmpty()) {
                    for (item in list) {
                        // boxId is taken from detailid, so "123" becomes 123.
                        item.boxId = item.detailid.toLongOrZero()
                        Log.e(TAG, "迁移课程 ${item.name}")
                    }
                    getBoxStore()?.boxFor(CourseDetailBean::class.java)?.put(list)
                    courseMigrated = true
                }
            }
            // 迁移课节与子课节
            val periodMigrated = migrateFromLitePal(PeriodBean::class.java)
            migrateFromLitePal(PeriodChildBean::class.java)

            // 读取 PeriodBean 数据列表
            val periodBoxList = getBoxStore()?.boxFor(PeriodBean::class.java)?.getAll()

            val courseList = getBoxStore()?.boxFor(CourseDetailBean::class.java)?.getAll()

            if (periodMigrated && !periodBoxList.isNullOrEmpty()) {
                for (item in periodBoxList) {
                    // sourceType 为 8 时删除本地音频并移除该课节
                    if (item.sourceType == "8") {
                        item.playUrl?.delete()
                        getBoxStore()?.boxFor(PeriodBean::class.java)?.remove(item)
                        continue
                    }
                    // Finds the first child period with the same periodId. The whole child box is
                    // read again for each period.
                    val itemChild = getBoxStore()?.boxFor(PeriodChildBean::class.java)?.getAll()?.find {
                        item.periodId == it.periodId
                    }
                    if (itemChild != null) {
                        // The link is set on both sides and both objects are put, so the relation
                        // is stored from either end.
                        itemChild.boxPeriod?.setTarget(item)
                        getBoxStore()?.boxFor(PeriodChildBean::class.java)?.put(itemChild)
                        item.boxPeriodchild?.setTarget(itemChild)
                        getBoxStore()?.boxFor(PeriodBean::class.java)?.put(item)
                    }
                }
            }
            if (courseMigrated && !courseList.isNullOrEmpty()) {
                for (course in courseList) {
                    // A period matches when its courseId as a string equals detailid and its
                    // sourceType is "9". For example, courseId 42 matches detailid "42". map links
                    // each match to the course, saves it and keeps it.
                    val childList = periodBoxList
                        ?.filter { it.courseId.toString() == course.detailid && it.sourceType == "9" }
                        ?.map {
                            Log.e(TAG, "迁移课程~课节关联 ${course.name}")
                            it.boxDetail?.add(course)
                            getBoxStore()?.boxFor(PeriodBean::class.java)?.put(it)
                            it
                        }
                    if (!childList.isNullOrEmpty()) {
                        Log.e(TAG, "迁移课程的课节关联 ${course.name}")
                        // Matches are sorted with sortPeriod before being added, so the course's
                        // boxPeriods follow that order.
                        val sort = childList.sortPeriod()
                        course.boxPeriods?.addAll(sort)
                        getBoxStore()?.boxFor(CourseDetailBean::class.java)?.put(course)
                    }
                }
            }
        }
    }
}
