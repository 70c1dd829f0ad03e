/*
 * Upload observer that only writes each progress value to the log through LogUtils.logd and
 * ignores the file path.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.LogUtils
import upload.UploadObserver

class FileUploadProgressObserver : UploadObserver() {

    override fun onProgress(progress: Int, path: String) {
        val msg = "fileUploadObserver onProgress=$progress"
        LogUtils.logd(msg)
    }
}
