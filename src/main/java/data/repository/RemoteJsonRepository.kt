package data.repository

import app.billing.Resource as DataResource
import app.download.DownloadRequest
import app.download.DownloadRequestItem
import app.download.DownloadResponse
import app.download.DownloadResult
import app.downloader.Downloader
import app.json.GsonConverter
import app.storage.FileBox
import app.transform.HttpBody
import io.reactivex.schedulers.Schedulers
import net.branera.billinglib.Status
import net.branera.japperlib.data.exceptions.EmptyJsonException
import net.branera.japperlib.data.exceptions.JsonReadException
import net.branera.japperlib.data.exceptions.UncompatibleJsonTypeException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Repository for downloading and parsing remote JSON data.
 *
 * @property downloader The downloader used to fetch remote content
 * @property gsonConverter The converter for JSON to object serialization
 * @property fileBox Storage for downloaded files
 */
class RemoteJsonRepository(private val gsonConverter: GsonConverter,
                           private val fileBox: FileBox) {

    /**
     * The downloader shares fileBox, so release() also affects downloads.
     */
    private val downloader = Downloader(fileBox)

    /**
     * Observes and parses remote JSON data into the specified class type.
     *
     * @param remoteJsonUrl The URL of the JSON file to download
     * @param classType The target class to parse the JSON into
     * @return An Observable that emits DataResource containing the parsed object
     */
    fun observeJson(remoteJsonUrl: String, classType: Class<*>, httpBody: HttpBody?): Observable<DataResource<Any>> {
        // Loading is emitted before the download starts, so subscribers always see it first. Every
        // result, including errors, arrives as a value followed by onComplete, never onError.
        return Observable.create { emitter ->
            emitter.onNext(DataResource.loading(null))
            subscribeDownload(remoteJsonUrl, httpBody, this, classType, emitter)
        }
    }

    /**
     * Downloads the remote JSON file and forwards the result to the emitter.
     */
    private fun subscribeDownload(remoteJsonUrl: String, httpBody: HttpBody?,
                                  repository: RemoteJsonRepository,
                                  classType: Class<*>,
                                  emitter: ObservableEmitter<DataResource<Any>>) {

        val downloadRequestItem = DownloadRequestItem(remoteJsonUrl, httpBody)
        // This is a single-item request; emitFromResponse reads only index 0.
        val downloadRequest = DownloadRequest(arrayListOf(downloadRequestItem))

        emitter.setDisposable(repository.downloader.download(
            downloadRequest).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe({
                // Statuses other than SUCCESS and ERROR are ignored, and the emitter stays open.
                when (it.status) {

                    Status.SUCCESS -> {
                        // Data is taken to be non-null on SUCCESS; a null here throws.
                        val response = it.data!!
                        repository.emitFromResponse(
                            emitter,
                            response, classType)
                    }

                    Status.ERROR -> {
                        repository.emitThrowable(emitter, it.error)
                    }

                    else -> {}
                }
            }, { repository.emitThrowable(emitter, it) }))
    }

    /**
     * Emits a throwable as an error response.
     *
     * @param emitter The ObservableEmitter to emit the result to
     * @param error The throwable to emit
     */
    private fun emitThrowable(emitter: ObservableEmitter<DataResource<Any>>, error: Throwable?) {
        // A null error is replaced so the error resource always carries a throwable.
        emitter.onNext(DataResource.error(
            null, error ?: IllegalStateException("Error occured but Error is null.")))
        emitter.onComplete()
    }

    /**
     * Emits the parsed response to the emitter.
     *
     * @param emitter The ObservableEmitter to emit the result to
     * @param downloadResponse The downloaded file response
     * @param classType The class to parse the JSON into
     */
    private fun emitFromResponse(emitter: ObservableEmitter<DataResource<Any>>, downloadResponse: DownloadResponse, classType: Class<*>) {
        // Throws ClassCastException if the first item is not a DownloadSuccess.
        val downloadResult = downloadResponse.downloadResponseItems[0] as DownloadResult.DownloadSuccess

        // Read file content; the raw data is parsed as Json.
        val rawData = readFileText(downloadResult.downloadedPath)
        // Null means the read failed and empty means a blank file; both end as read errors.
        if (rawData == null || rawData.isEmpty()) {
            emitReadError(emitter, rawData, downloadResult.downloadedPath)
            return
        }

        val item = gsonConverter.fromJson(rawData, classType)
        // A null result means the JSON could not be converted to classType.
        if (item != null) {
            emitter.onNext(DataResource.success(data = item))
            emitter.onComplete()
        } else emitUncompatibleTypeError(emitter, item)
    }

    /**
     * Emits an uncompatible type error.
     *
     * @param emitter The ObservableEmitter to emit the result to
     * @param item The item that couldn't be parsed
     */
    private fun emitUncompatibleTypeError(emitter: ObservableEmitter<DataResource<Any>>, item: Any?) {
        // Emits and completes only when item is null.
        if (item == null) {
            emitter.onNext(DataResource.error(null, UncompatibleJsonTypeException()))
            emitter.onComplete()
        }
    }

    /**
     * Emits a read error when file content couldn't be read.
     *
     * @param emitter The ObservableEmitter to emit the result to
     * @param rawData The raw file content
     * @param downloadedPath The path to the downloaded file
     */
    private fun emitReadError(emitter: ObservableEmitter<DataResource<Any>>, rawData: String?,
                              downloadedPath: String) {
        // Null maps to JsonReadException and empty to EmptyJsonException, each with the path as
        // its message.
        if (rawData == null) {
            emitter.onNext(DataResource.error(
                null, JsonReadException(message = downloadedPath)))
            emitter.onComplete()
        } else if (rawData.isEmpty()) {
            emitter.onNext(
                DataResource.error(null, EmptyJsonException(message = downloadedPath)))
            emitter.onComplete()
        } else {
            emitter.onNext(
                DataResource.error(null, IllegalStateException(downloadedPath)))
            emitter.onComplete()
        }
    }

    /**
     * Reads and returns the content of a file as text.
     *
     * @param downloadedPath The path to the downloaded file
     * @return The file content as a string, or null if the file couldn't be read
     */
    private fun readFileText(downloadedPath: String): String? {
        return try {

            val fis = FileInputStream(File(downloadedPath))
            // The whole file is read into one buffer sized by available(), then decoded as UTF-8.
            val bis = ByteArray(fis.available())
            fis.read(bis)
            fis.close()

            String(bis, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Releases resources used by this repository.
     */
    fun release() {
        // This destroys the storage shared with the downloader.
        fileBox.destroy()
    }
}
