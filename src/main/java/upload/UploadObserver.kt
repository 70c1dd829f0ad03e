package upload

/**
 * Told how far a file upload has got. The base does nothing; subclasses log or show it.
 */
open class UploadObserver {
    /**
     * progress is the percent of the file at path written so far, 0 to 100.
     */
    open fun onProgress(progress: Int, path: String) {
    }
}
