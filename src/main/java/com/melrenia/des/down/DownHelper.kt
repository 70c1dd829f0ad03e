/*
 * Runs two kinds of download: an app update through the updater library's launcher, and file
 * downloads through the system DownloadManager into the app's external files directory.
 * startDownload enqueues a request and records a DownMsgBean in listDown under the returned id. If
 * the map was empty before that call, it also registers contentObserver on the downloads content
 * URI. On every change the observer copies listDown and passes each id to updateStatus.
 * updateStatus reads the row, builds a VoiceStateBean, restarts failed downloads up to three times
 * and publishes the state to downloadObservable2. removeDown drops finished entries and
 * unregisters the observer once none are left.
 */
package com.melrenia.des.down

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Environment
import com.king.app.updater.callback.UpdateCallback as DownloadListener2
import com.king.app.updater.UpdateConfig
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.download.DownloadObservable
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.msg
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import java.io.File
import java.util.Collections
import java.util.Observer
import com.king.app.updater.AppUpdater as UpdateLauncher

object DownHelper {

    /**
     * Prefix for log lines; the tag parameter of updateStatus shadows it, so that method reaches
     * this value through this.tag.
     */
    val tag = "DownHelper"

    /**
     * Fetched lazily from the application context. enqueue, query and remove all share this one
     * instance.
     */
    val downloadManager: DownloadManager by lazy {
        (BaseApplication.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }
    /**
     * Keeps startUpdate from launching a second update. It is set in onStart and cleared in
     * onCancel, onFinish and onError.
     */
    private var downloading = false

    /**
     * Maps the current DownloadManager id to its bean and keeps insertion order. A retried
     * download is stored again under its new id, so one bean can move between keys while its
     * downloadId field keeps the first id.
     */
    val listDown: MutableMap<Long, DownMsgBean> by lazy { Collections.synchronizedMap(linkedMapOf()) }

    /**
     * Watched with notifyForDescendants set to true, so changes to each download's child URI also
     * reach contentObserver.
     */
    val CONTENT_URI: Uri by lazy { Uri.parse("content://downloads/my_downloads") }


    /**
     * The callback encodes the outcome in its numbers: cancel reports -2 and -1, an error reports
     * -1 and -1 with the message, and finish reports a fixed 100 and 100 with complete set, not
     * byte counts.
     */
    fun startUpdate(
        bean: APPVersionBean?, isForceUpdate: Boolean = false, isShowDown: Boolean = true,
        callback: ((currentOffset: Long, totalLength: Long, complete: Boolean, message: Any) -> Unit)? = null
    ) {
        // A call made while an update is running returns without invoking the callback.
        if (downloading) {
            return
        }
        var downUrl = bean?.loadUrl
        // On 64-bit devices a non-empty dedicatedUrl replaces loadUrl; in every other case loadUrl
        // is used.
        if (SystemUtil.is64bit() && bean?.dedicatedUrl.isNullOrEmpty().not()) {
            downUrl = bean?.dedicatedUrl
        }
        val appVersion = bean?.appVersionCode.toLongOrZero()
        // A null bean or an empty URL ends the call here, and the callback is never invoked.
        if (downUrl.isNullOrEmpty()) {
            return
        }
        val config = UpdateConfig()
        config.setUrl(downUrl)
        // The APK goes to the cache directory and is not installed. Callers find it through
        // bean.filePath after onFinish.
        config.setPath(BaseApplication.instance.cacheDir.absolutePath) //存储路径
        config.setInstallApk(false) //自动安装
        config.setShowNotification(true) //显示通知栏

        config.setShowPercentage(isShowDown) //显示进度条
        config.setVersionCode(appVersion)
        // Forcing an update also forces a fresh download instead of reusing a file already
        // fetched.
        config.setReDownload(isForceUpdate)

        val launcher =
            UpdateLauncher(BaseApplication.instance, config);
        launcher.setUpdateCallback(object : DownloadListener2 {
            override fun onStart(url: String?) {
                downloading = true
            }

            override fun onCancel() {
                downloading = false
                bean?.filePath = null
                callback?.invoke(-2, -1, false, "已取消下载")
            }

            override fun onProgress(currentOffset: Long, totalLength: Long, complete: Boolean) {
                // Integer percent of bytes received. For example, 512 of 2048 bytes gives 25.
                bean?.loadprogress = (currentOffset * 1f / totalLength * 100).toInt()
                callback?.invoke(currentOffset, totalLength, complete, "")
                LogUtils.logd("onProgress $currentOffset $totalLength  loadprogress=${bean?.loadprogress}")
            }

            override fun onFinish(file: File?) {
                downloading = false
                bean?.loadprogress = 100
                // Cancel and error reset filePath to null, so a non-null path means only that the
                // last attempt finished.
                bean?.filePath = file?.absolutePath
                callback?.invoke(100, 100, true, "")
            }

            override fun onError(e: java.lang.Exception?) {
                val errorMsg = e?.msg
                downloading = false
                bean?.filePath = null
                callback?.invoke(-1, -1, false, errorMsg.empty)
            }

            override fun onDownloading(paused: Boolean) {
            }

        });
        // From here the listener callbacks alone update downloading and the bean.
        launcher.start()
    }

    /**
     * Returns the new download id, or null when the URL is rejected or enqueueing throws. A
     * non-null downMsgBean marks a retry: that bean is reused and only its newDownloadId changes.
     */
    fun startDownload(
        url: String, fileName: String, subPath: String = "wzh",
        downMsgBean: DownMsgBean? = null
    ): Long? {
        try {
            if (!url.startsWith("http", true)) {
                return null
            }
            val filesDir = BaseApplication.instance.filesDir
            if (filesDir != null) {
                // Creates Download/subPath under the internal files directory. The request's
                // destination is set separately further down.
                val fileSubDir =
                    File(
                        filesDir.absolutePath, Environment.DIRECTORY_DOWNLOADS +
                                File.separator + subPath
                    )
                if (!fileSubDir.exists()) {
                    val mkdirs = fileSubDir.mkdirs()
                    LogUtils.logd("$tag $mkdirs fileSub=${fileSubDir.absolutePath} ")
                }
            }
            LogUtils.logd("downUrl name=${filesDir.absolutePath}/$fileName")
            val request = DownloadManager.Request(Uri.parse(url))
            //设置可用的网络类型，默认任何网络都可以
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setAllowedOverMetered(true)
            request.setVisibleInDownloadsUi(false)
            //不在通知栏显示下载信息
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            // The file lands in the app's external Download directory at subPath/fileName, for
            // example wzh/a.mp3 with the default subPath.
            request.setDestinationInExternalFilesDir(
                BaseApplication.instance,
                Environment.DIRECTORY_DOWNLOADS, subPath + File.separator + fileName
            )
            //预先加入下载队列
            val downloadId = downloadManager.enqueue(request)
            //注册监听
            if (listDown.isEmpty()) {
                // Registration happens only when no download is tracked. Later downloads reuse the
                // same registration until removeDown empties the map.
                registerObserver()
            }
            if (downMsgBean == null) {
                // A first attempt gets a new bean whose downloadId equals its map key.
                val downMsgBean = DownMsgBean()
                downMsgBean.downloadId = downloadId
                downMsgBean.subPath = subPath
                downMsgBean.fileName = fileName
                downMsgBean.url = url
                listDown[downloadId] = downMsgBean
            } else {
                downMsgBean.newDownloadId = downloadId
                // On a retry the bean keeps its original downloadId and retryCount, and is stored
                // under the new id.
                listDown[downloadId] = downMsgBean
            }

            LogUtils.logd("$tag downloadId=$downloadId url=$url ")
            return downloadId
        } catch (e: Exception) {
            // Any exception is shown through toastException, and the method returns null.
            toastException(e, "原生下载出错")
            return null
        }
    }

    /**
     * Pairs with the registration in startDownload. Removing the last tracked id unregisters
     * contentObserver.
     */
    private fun removeDown(downloadId: Long?) {
        listDown.remove(downloadId)
        if (listDown.isEmpty()) {
            unregisterObserver()
        }
    }

    fun unregisterObserver(): Unit {
        //注销内容监听者
        BaseApplication.instance.contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * A null id is ignored. The system removal and the map cleanup run inside newThread, not on
     * the caller's thread.
     */
    fun cancel(download: Long?) {
        download?.run {
            try {
                newThread {
                    downloadManager.remove(download)
                    removeDown(download)
                }
            } catch (e: Exception) {
                toastException(e, "DownLoadService 停止下载出错")
            }
        }
    }

    /**
     * Every VoiceStateBean that updateStatus publishes goes through here to the observers added
     * with addObserver.
     */
    val downloadObservable2 by lazy { DownloadObservable() }

    fun registerObserver() {
        LogUtils.logd("$tag init ")
        BaseApplication.instance.contentResolver
            .registerContentObserver(CONTENT_URI, true, contentObserver)
    }

    /**
     * 监听下载内容变化，刷新各下载任务状态
     */
    val contentObserver: ContentObserver by lazy {
        // Built with no Handler. Each change re-queries every tracked download, not just the one
        // that changed.
        object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                LogUtils.logd("$tag onChange 1 ")
                // The copy is taken under the map's lock because updateStatus removes and re-adds
                // entries while the loop runs.
                synchronized(listDown) { listDown.toMap() }.forEach {
                    var currentDownId = it.key
                    updateStatus(currentDownId, tag = "2")
                }
            }
        }
    }

    /**
     * Suppressed because getColumnIndex is used directly, with no check for a missing column.
     */
    @SuppressLint("Range")
    fun updateStatus(currentDownId: Long?, isCompele: Boolean = false, tag: String = "2") {
        // Null and non-positive ids are ignored.
        currentDownId ?: return
        if (currentDownId <= 0) return
        val query = DownloadManager.Query().setFilterById(currentDownId)
        // Filtering by one id yields at most one row. If the system no longer has that download,
        // the loop body never runs and nothing is published.
        val cursor = downloadManager.query(query)
        while (cursor.moveToNext()) {
            var downStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val downMediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
            val totalLength = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val currentOffset = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val lastModifideTimeStamp =
                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
            val voiceStateBean = VoiceStateBean()
            // Null when the id is no longer tracked, so downloadId and downUrl in the published
            // state can be null.
            val downMsgBean = listDown[currentDownId]
            voiceStateBean.downloadId = downMsgBean?.downloadId
            voiceStateBean.downStatus = downStatus
            voiceStateBean.downUrl = downMsgBean?.url
            voiceStateBean.downMediaType = downMediaType
            voiceStateBean.totalLength = totalLength
            voiceStateBean.currentOffset = currentOffset
            voiceStateBean.lastModifideTimeStamp = lastModifideTimeStamp
            // Only the failed branch can make a download retryable.
            voiceStateBean.canReDown = false
            var str = StringBuffer();
            str.append("${this.tag} $tag currentDownId=$currentDownId oldId=${downMsgBean?.downloadId} downStatus=")
            var rs = ""
            var retried = false
            when (downStatus) {
                DownloadManager.STATUS_PAUSED -> {
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    // rs joins the numeric reason with its name, for example
                    // "<code>PAUSED_QUEUED_FOR_WIFI", and becomes the published reason.
                    rs = when (reason) {
                        DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "$reason" + "PAUSED_QUEUED_FOR_WIFI"

                        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "$reason" + "PAUSED_WAITING_FOR_NETWORK"

                        DownloadManager.PAUSED_WAITING_TO_RETRY -> "$reason" + "PAUSED_WAITING_TO_RETRY"

                        DownloadManager.PAUSED_UNKNOWN -> "$reason" + "PAUSED_UNKNOWN"

                        else -> "$reason"
                    }
                    str.append("$downStatus  =STATUS_PAUSED  ")
                }

                DownloadManager.STATUS_PENDING -> {
                    // Pending is only logged here; it is still published by the else branch
                    // further down.
                    LogUtils.logd("$downStatus  =STATUS_PENDING ")
                }

                DownloadManager.STATUS_RUNNING -> {
                    // Example: 300 of 1200 bytes gives 25. With an unknown total (zero or less)
                    // the result is 0.
                    var percent = if (totalLength > 0) (currentOffset * 1f / totalLength * 100).toInt() else 0

                    // Raises a small start to 1%, so 5 bytes of 1,000,000 reads as started rather
                    // than 0.
                    if (currentOffset > 0 && percent == 0) {
                        percent = 1
                    }
                    voiceStateBean.percent = percent
                    str.append("$downStatus  =STATUS_RUNNING $currentOffset  /  $totalLength =${voiceStateBean.percent}")
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    rs = "$rs${cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))}"
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    voiceStateBean.locatUri = localUri
                    // filePath is the path part of the local file URI.
                    voiceStateBean.filePath = Uri.parse(voiceStateBean.locatUri).path
                    voiceStateBean.percent = 100
                    // A finished download stops being tracked, which may unregister the observer.
                    removeDown(currentDownId)
                    str.append("$downStatus  =STATUS_SUCCESSFUL $localUri")

                }

                DownloadManager.STATUS_FAILED -> {
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    rs = "$reason"
                    // Failures are retryable unless the reason below says otherwise. Device not
                    // found, file already exists and insufficient space all turn retry off.
                    voiceStateBean.canReDown = true
                    when (reason) {
                        DownloadManager.ERROR_CANNOT_RESUME -> {
                            //恢复失败
                            rs += "ERROR_CANNOT_RESUME"
                        }
                        DownloadManager.ERROR_DEVICE_NOT_FOUND -> {
                            //找不到储存设备
                            rs += "ERROR_DEVICE_NOT_FOUND"
                            voiceStateBean.canReDown = false
                            voiceStateBean.toast = "设置不支持写入，请检查是否关闭读写权限"
                        }
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> {
                            //文件已经存在
                            rs += "ERROR_FILE_ALREADY_EXISTS"
                            voiceStateBean.canReDown = false
                            // An existing file is handled as a success: the path is filled in,
                            // tracking ends, and the status is rewritten so the bean is published
                            // as successful.
                            val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            voiceStateBean.locatUri = localUri
                            voiceStateBean.filePath = Uri.parse(voiceStateBean.locatUri).path
                            voiceStateBean.percent = 100
                            removeDown(currentDownId)
                            downStatus = DownloadManager.STATUS_SUCCESSFUL
                        }
                        DownloadManager.ERROR_FILE_ERROR -> {
                            rs += "ERROR_FILE_ERROR"
                            voiceStateBean.toast = "文件出错，请检查是否有足够储存空间"
                        }
                        DownloadManager.ERROR_HTTP_DATA_ERROR -> {
                            //HTTP数据错误
                            rs += "ERROR_HTTP_DATA_ERROR"
                        }
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
                            rs += "ERROR_INSUFFICIENT_SPACE"
                            voiceStateBean.canReDown = false
                            voiceStateBean.toast = "下载失败，内存卡已满"
                        }
                        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> {
                            //太多重定向
                            rs += "ERROR_TOO_MANY_REDIRECTS"
                        }
                        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> {
                            //HTTP代码无法处理
                            rs += "ERROR_UNHANDLED_HTTP_CODE"
                        }
                        DownloadManager.ERROR_UNKNOWN -> {
                            rs += "ERROR_UNKNOWN"
                        }
                    }
                    str.append("$downStatus  =STATUS_FAILED ")
                    // Retries while retryCount is 0, 1 or 2, so a download gets at most three
                    // retries. The fourth failure is published to observers.
                    if (voiceStateBean.canReDown && (downMsgBean?.retryCount.toIntOrZero() < 3)) {
                        voiceStateBean.reason = rs
                        retried = true
                        // Removed before the restart. If this was the only entry, the observer is
                        // unregistered here and registered again by startDownload because the map
                        // is empty.
                        removeDown(currentDownId)
                        downMsgBean?.run {
                            // The count is kept on the same bean that startDownload stores under
                            // the new id, so it carries over from one retry to the next.
                            downMsgBean?.retryCount = downMsgBean?.retryCount.toIntOrZero() + 1
                        }

                        startDownload(
                            downMsgBean?.url.empty,
                            downMsgBean?.fileName.empty,
                            downMsgBean?.subPath.empty,
                            downMsgBean = downMsgBean
                        )
                        // Uploads a log line with the failure reason, the attempt number and the
                        // state as JSON.
                        UpLogHelper.upLog(
                            "下载音频出错:DownManage  出错信息：${voiceStateBean.reason} 次数${downMsgBean?.retryCount}",
                            "30020",
                            voiceStateBean.toJson()
                        )
                        str.append("下载出错 ${downMsgBean?.toJson()}")
                    }
                }
            }
            str.append(rs)
            // Overwrites the reason set before the retry with the final rs.
            voiceStateBean.reason = rs
            LogUtils.logd(str.toString())
            // Successful states are always published. Failed states are published unless a retry
            // was just started. Pending, running and paused states are always published.
            when (downStatus) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    downloadObservable2.notifyChanged(voiceStateBean)
                }
                DownloadManager.STATUS_FAILED -> {
                    if (voiceStateBean.canReDown) {
                        if (!retried) {
                            downloadObservable2.notifyChanged(voiceStateBean)
                        }
                    } else {
                        downloadObservable2.notifyChanged(voiceStateBean)
                    }
                }
                else -> {
                    downloadObservable2.notifyChanged(voiceStateBean)
                }
            }
        }
        // Closed only after the loop; an exception while reading the row skips this step.
        cursor.close()
    }

    fun addObserver(observer: Observer?) {
        // A null observer is ignored.
        observer?.let { downloadObservable2?.addObserver(it) }
    }

    fun removeObserver(observer: Observer) {
        downloadObservable2?.deleteObserver(observer)
    }


}
