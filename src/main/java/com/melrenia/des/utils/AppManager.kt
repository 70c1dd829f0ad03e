/*
 * Keeps an app-wide record of live activities and of web page entries, and offers lookups and bulk
 * finishing over both. The activity list fills only after registerActivityListener has been called
 * with the Application: each created activity is appended and each destroyed one removed, so the
 * last element is the newest live activity. Web page entries are added separately through
 * addWebActivity and are tied to an activity only by that activity's toString() text, and
 * popActivity drops the matching entry when its activity is destroyed. The finishing methods call
 * finish() and leave removal to the destroy callback, except finishAllActivity, which clears both
 * lists at once.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import java.util.Collections
import java.util.LinkedList

object AppManager {

    /**
     * Ordered by creation: index 0 is the oldest live activity and the last index the newest; the
     * synchronized wrapper runs single calls such as add, get or size under its own lock.
     */
    private val mActivitys by lazy { Collections.synchronizedList(LinkedList<Activity>()) }
    /**
     * Each entry names its activity by that activity's toString() text in mActivity, with its page
     * path in mUrlPath and full url; entries stay until popActivity or finishAllActivity removes
     * them.
     */
    val mWebActivitys by lazy { Collections.synchronizedList(LinkedList<WebActivityBean>()) }

    fun addWebActivity(webActivityBean: WebActivityBean) {
        mWebActivitys.add(webActivityBean)
    }

    /**
     * 获取 Activity 数量.
     */
    fun getActivityNum(): Int {
        return mActivitys.size
    }

    /**
     * Returns the shared list object itself, so changes made by callers change the record.
     */
    fun getWebActivity() :MutableList<WebActivityBean> {
        return mWebActivitys
    }

    /**
     * Push Activity.
     * @param act Activity
     */
    fun pushActivity(act: Activity?) {
        if (null != act) {
            mActivitys?.add(act)
        }
    }

    /**
     * 获取下一个 Activity.
     * @param currentActivity 当前 Activity
     * @return Activity
     */
    fun getNextActivity(currentActivity: Activity): Activity? {
        var temp = currentActivity
        // Steps one place toward older activities: with [A, B, C], passing C returns B, passing A
        // at index 0 returns A itself, and an activity not in the list gives null.
        val index = mActivitys.indexOf(temp)
        if (index >= 0) {
            if (index == 0) {
                return temp
            } else {
                //往后找
                temp = mActivitys[index - 1]
                return temp
            }
        } else {
            return null
        }
    }

    /**
     * 根据 Activity 查找.
     * @param cls  Class<*>
     * @return  Activity
     */
    fun findActivity(cls: Class<*>): Activity? {
        if (null != mActivitys) {
            for (activity in mActivitys) {
                // Exact class comparison, so a subclass of cls does not match; the oldest match is
                // returned.
                if (activity.javaClass == cls) {
                    return activity
                }
            }
        }
        return null
    }

    /**
     * 结束指定路径的 Web 页面之上的 Activity（含该页面）.
     */
    fun finishActivitiesForTop(s: String?) {
        // Takes the toString() text of the activity behind the first web entry whose path equals
        // s; if no entry matches, nothing is finished.
        var su:CharSequence? = ""
        for (bean in mWebActivitys){
            if (bean.mUrlPath == s){
                su = bean.mActivity
                break
            }
        }
        if(su.isNullOrEmpty()){
            return
        }
        // Walks from just below the top down to index 1, finishing each activity until the one
        // whose text equals su, which is finished too; the top entry and index 0 are never
        // finished here. With [A, B, W, C, D] and W matching, C and then W are finished and D
        // stays. finish() does not shrink the list, since removal waits for onActivityDestroyed,
        // so the indices stay valid during the loop.
        for (i in mActivitys.size - 2 downTo 0){
            val activity: Activity? = mActivitys.get(i)
            if(i == 0 || activity == null){
                continue
            }
            if(activity.toString() == su){
                activity.finish()
                break
            } else {
                activity.finish()
            }
        }
    }

    /**
     * pop Activity.
     * @param act Activity
     */
    fun popActivity(act: Activity?) {
        LogUtils.logd("popActivity " + act?.localClassName)

        if (null != act) {
            if (null != mActivitys) {
                mActivitys.remove(act)
            }
            // Also drops the web entry tied to this activity, matched by its toString() text.
            removeWebActivity(act.toString())
        }
    }

    fun removeWebActivity(act: String) {
        val it: MutableListIterator<WebActivityBean> = mWebActivitys.listIterator()
        while (it.hasNext()) {
            val any: WebActivityBean = it.next();
            // Only the first matching entry is removed.
            if (any.mActivity == act) {
                it.remove()
                return
            }
        }
    }
    /**
     * 检查是否有重复Activity
     */
    fun hasActivity(mainName: String):Boolean {
        val mRepeatedActivity = arrayListOf<Activity>()
        mActivitys.forEach {
            if(it.localClassName == mainName) {
                mRepeatedActivity.add(it)
            }
        }
        // True only when two or more live instances share this localClassName, for example a
        // second copy of one screen opened above the first.
        return mRepeatedActivity.size > 1
    }

    /**
     * 返回上一个Activity.
     * @param cls  Class<*>
     */
    fun returnToActivity(cls: Class<*>) {
        // Finishes activities from the top down until one whose class name equals cls's, which
        // stays open; if none matches, every listed activity is finished. With [Main, List,
        // Detail] and cls = Main, Detail and then List are finished.
        for (i in mActivitys.size - 1 downTo 0) {
            val activity: Activity? = mActivitys.get(i)
            if(activity == null){
                continue
            }
            if (activity.javaClass.name == cls.name) {
                return
            } else {
                activity.finish()
            }
        }
    }


    /**
     * 获取顶级Activity.
     */
    fun topActivity(): Activity? {
        // Holding the list's own lock keeps the size check and the read of the last element
        // consistent against other threads; the return null inside the inline synchronized block
        // leaves the whole method.
        return synchronized(mActivitys) {
            val i: Int = mActivitys.size - 1
            if (i < 0) {
                return null
            }
            mActivitys[i]
        }
    }

    /**
     * 获取当前Activity.
     */
    fun currentActivity(): Activity? {
        // Same result as topActivity, but read without taking the list's lock.
        return if (null == mActivitys || mActivitys.isEmpty()) {
            null
        } else {
            mActivitys[mActivitys.size - 1]
        }
    }

    fun getTopActivityName(): String? {
        return synchronized(mActivitys) {
            val i: Int = mActivitys.size - 1
            if (i < 0) {
                return null
            }
            // Fully qualified class name, unlike hasActivity, which compares localClassName.
            mActivitys[i]?.javaClass?.name
        }
    }

    /**
     * 结束指定的Activity.
     */
    fun finishActivity(activity: Activity?) {
        // The activity is finished only while the list is non-empty; it does not have to be in the
        // list.
        if (null != mActivitys && !mActivitys.isEmpty() && null != activity) {
            activity.finish()
        }
    }

    /**
     * 结束指定的Activity.
     */
    fun finishActivity(cls: Class<*>) {
        if (null != mActivitys && !mActivitys.isEmpty()) {
            // Finishes every instance of exactly this class; the list does not change during the
            // loop because removal waits for onActivityDestroyed.
            for (activity in mActivitys) {
                if (activity.javaClass == cls) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 结束所有Activity.
     */
    fun finishAllActivity() {
        if (null == mActivitys) {
            return
        }
        for (activity in mActivitys) {
            activity.finish()
        }

        // Cleared at once, so later onActivityDestroyed calls find an empty list and return early.
        mActivitys.clear()
        mWebActivitys.clear()
    }

    /**
     * 移除多余的Activity.
     */
    fun finishActivityEx(activity: Activity?) {
        try {
            // Finishes every activity except the one passed; since the list holds no nulls, a null
            // argument finishes all of them, and any exception ends the loop without a report.
            for (tempActivity in mActivitys) {
                if (tempActivity != activity) {
                    finishActivity(tempActivity)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 结束当前Activity（栈中的最后一个）
     */
    fun finishCurrentActivity() {
        if (null != mActivitys && !mActivitys.isEmpty()) {
            finishActivity(mActivitys[mActivitys.size - 1])
        }
    }

    /**
     * 结束与路径匹配的最近一个 Web 页面.
     */
    fun finishWebActivitieByPath(path: String?) {
        var webActivtiy:WebActivityBean? = null
        if (null != mWebActivitys) {
            // Searches web entries newest first and stops at the first match, so only the most
            // recent matching page is finished.
            for (webActivityBean in mWebActivitys.asReversed()){
                // Resolved and parsed again for each entry; its path selects the page and its
                // fragment carries the sub-page route.
                val actualUri: Uri = Uri.parse(path?.let { ARouterUtil.resolveUrl(it) }.getEmpty())
                val oldUrlPath = webActivityBean.mUrlPath

                if (actualUri.path == oldUrlPath) {

                    //获取旧 WebActivity 的 URL 参数
                    val oldUrl =  webActivityBean.url
                    val oldUri = Uri.parse(oldUrl)
                    val oldSubReactUrl: String = oldUri.fragment ?: ""

                    //获取新 URL 参数
                    val subReactUrl: String = actualUri.fragment ?: ""
                    val subUri = Uri.parse(subReactUrl)
                    val oldSubUri = Uri.parse(oldSubReactUrl)

                    val subReactUrlPath: String? = subUri.path
                    val oldSubReactUrlPath: String? = oldSubUri.path
                    // With a sub-page route, the entry matches only when its own url fragment has
                    // the same route path: if the parsed URL is /app/index#/detail?id=1, an entry
                    // with url /app/index#/detail?id=2 matches, because both sub-paths are
                    // /detail. Without a sub-page route, any entry whose path is non-empty and not
                    // "/" matches.
                    if (!subReactUrlPath.isNullOrEmpty()) {
                        //子页面可复用
                        if (subReactUrlPath == oldSubReactUrlPath) {
                            webActivtiy = webActivityBean
                            break
                        }
                    } else if (!oldUrlPath.isNullOrEmpty() && oldUrlPath != "/") {
                        //首页
                        webActivtiy = webActivityBean
                        break
                    }
                }
            }
        }
        if(webActivtiy == null){
            return
        }
        var activity :Activity? = null
        // Looks up the live activity by its toString() text, newest first; if it is already gone,
        // nothing is finished.
        for (webActivity in mActivitys.asReversed()){
            if(webActivtiy.mActivity == webActivity.toString()){
                activity = webActivity
                break
            }
        }
        activity?.finish()
    }

    /**
     * 应用退出
     */
    fun appExit() {
        try {
            // Exceptions from finishing or clearing are swallowed here.
            finishAllActivity()
        } catch (e: Exception) {

        }

    }

    /**
     * 注册 Activity 生命周期监听.
     * @param context  Application
     */

    fun registerActivityListener(context: Application) {
        val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.logd("AppManager  onActivityCreated " + activity.localClassName)
                //推入栈中
                pushActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                LogUtils.logd("AppManager BaseApplication mActivityCount=" + BaseApplication.getInstanceOrCreate().activityCount + " onActivityStarted " + activity.localClassName)
                // activityCount rises on each start and falls on each stop, so it counts
                // activities started and not yet stopped: A started gives 1, B started gives 2, A
                // stopped gives 1.
                BaseApplication.getInstanceOrCreate().activityCount++
                LogUtils.logd("AppManager BaseApplication mActivityCount=" + BaseApplication.getInstanceOrCreate().activityCount + " onActivityStarted 2 " + activity.localClassName)

            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtils.logd("AppManager  onActivityPaused " + activity.localClassName)
            }

            override fun onActivityStopped(activity: Activity) {
                LogUtils.logd("AppManager  BaseApplication mActivityCount=" + BaseApplication.getInstanceOrCreate().activityCount + "  onActivityStopped " + activity.localClassName)
                BaseApplication.getInstanceOrCreate().activityCount--
                LogUtils.logd("AppManager  BaseApplication mActivityCount=" + BaseApplication.getInstanceOrCreate().activityCount + "  onActivityStopped 2 " + activity.localClassName)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Skips activities destroyed after finishAllActivity cleared the list.
                if (null == mActivitys || mActivitys.isEmpty()) {
                    return
                }
                if (mActivitys.contains(activity)) {
                    //pop Activity
                    popActivity(activity)
                }
            }

        }
        // Only activities created after this registration are pushed by these callbacks.
        context.registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    /** Property forms of getTopActivityName() and getWebActivity(). */
    @get:JvmName("topActivityNameOf") val topActivityName get() = getTopActivityName()
    @get:JvmName("webActivityOf") val webActivity get() = getWebActivity()
}
