/*
 * Builds a multipart form body for uploading files. Each file becomes a "file" part wrapped in a
 * FileRequestBody that shares the one observer. A final "params" part carries a JSON array of
 * {"fileName": name} objects in the same order as the files. With an empty list, the body holds
 * only params "[]".
 */
package upload

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import java.io.File

object UploadRequests {

    fun buildBody(files: List<File>, fileUploadObserver: UploadObserver): MultipartBody {
        val builder = MultipartBody.Builder()
        val jsonArray = JsonArray()
        val gson = Gson()
        for (file in files) {
            val fileRequestBody = FileRequestBody(file, fileUploadObserver)
            val jsonObject = JsonObject()
            jsonObject.addProperty("fileName", file.name)
            jsonArray.add(jsonObject)
            builder.addFormDataPart("file", file.name, fileRequestBody)
        }
        builder.addFormDataPart("params", gson.toJson(jsonArray))
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }

}
