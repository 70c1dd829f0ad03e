/*
 * Writes the UUID and session extras from the intent to a text file on the worker thread. The
 * write happens only when both extras are present and the local data holds fewer than two entries.
 */
package com.melrenia.des.base

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.melrenia.des.common.Constants
import com.melrenia.des.utils.createDocFile
import com.melrenia.des.utils.getLocalData

/**
 *  Writes the UUID and session passed in the intent to a local file
 */
class SaveSessionService : IntentService("SaveSessionService") {

    override fun onDestroy() {
        super.onDestroy()
        Log.e("SaveSessionService", "线程结束运行...")
    }

    override fun onHandleIntent(intent: Intent?) {
        val localHashMap = getLocalData()
        val uuid = intent?.getStringExtra("UUID")
        val session = intent?.getStringExtra("session")

        // The write is skipped when local data already has two or more entries, or when either
        // extra is null or empty.
        if (localHashMap.size < 2 && !uuid.isNullOrEmpty() && !session.isNullOrEmpty()) {
            getLocalData(true)
            // Example: UUID a1 and session s9 produce the lines "UUID:a1" and "session:s9", each
            // ending with a newline.
            val fileContent = buildString {
                append("UUID:$uuid")
                appendLine()
                append("session:$session")
                appendLine()
            }
            createDocFile(Constants.instance.uuidTxt, fileContent)
        }
    }
}
