package upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File
import java.net.URLConnection

/**
 * A request body that streams file and reports the percent written to observer as it goes.
 */
class FileRequestBody(private val file: File, private val observer: UploadObserver?) : RequestBody() {

    override fun contentType(): MediaType? =
        MediaType.parse(URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        Okio.source(file).use { source ->
            val buffer = sink.buffer()
            while (true) {
                val read = source.read(buffer, SEGMENT_SIZE)
                if (read == -1L) break
                sink.flush()
                written += read
                val percent = if (total > 0) (written * 100 / total).toInt() else 100
                if (percent != lastPercent) {
                    lastPercent = percent
                    observer?.onProgress(percent, file.path)
                }
            }
        }
    }

    private companion object {
        const val SEGMENT_SIZE = 8 * 1024L
    }
}
