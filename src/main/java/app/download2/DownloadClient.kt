package app.download2

import io.reactivex.Flowable

/**
 * Downloads the record's URL to the record's file path, reporting each step as a DownloadState.
 */
interface DownloadClient {
    fun download(downloadRequest: DownloadRequest): Flowable<DownloadState>
}
