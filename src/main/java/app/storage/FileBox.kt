package app.storage

import app.errors.ErrorHandler
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * The app's download cache. Each URL is downloaded once into the cache folder and served from there
 * until its time to live runs out. Instances come from DiskFileBoxFactory.create.
 */
interface FileBox {

    /**
     * Emits Progress while the file downloads, then one Success with the cached file or one
     * Failure, and completes. A valid cached file gives Success at once.
     */
    fun getItem(fileItem: FileItem): Observable<FileResult>

    /**
     * Loads every item of the request: emits ProgressResponse while they download, then one
     * ProcessingResponse with all the cached files or one FailedResponse, and completes. An
     * empty request gives ProcessingResponse with no items at once.
     */
    fun createTask(fileRequest: FileRequest): Flowable<FileBoxMultiResponse>

    /**
     * Stops the downloads still running; called when the screen that owns this FileBox goes
     * away. Files already stored stay in the cache.
     */
    fun destroy()

    /**
     * Shared by every FileBox. It is named INSTANCE so that Java reaches it as FileBox.INSTANCE.
     */
    companion object INSTANCE {
        private var errorLogger: ErrorHandler? = null

        /**
         * The application sets where the cache's internal errors are reported.
         */
        fun setErrorLogger(errorLogger: ErrorHandler) {
            this.errorLogger = errorLogger
        }

        /**
         * Dropped when no logger is set.
         */
        fun reportError(throwable: Throwable) {
            errorLogger?.handle(throwable)
        }
    }
}
