/*
 * Streams an HTTP response body into the record's file and reports progress as a Flowable of
 * DownloadState. download emits Started at once and asks the Converter for the response. If the
 * server's etag matches the record's and the file exists, it skips the body; otherwise it copies
 * the body chunk by chunk, emitting Downloading after each read and Completed at the end. Every
 * failure, whether thrown while copying or reported by the Converter, becomes a Failed state
 * followed by normal completion, and events are buffered when the consumer falls behind.
 */
package app.download2

import app.storage.Query
import app.transform.Converter
import app.transform.HttpRequest
import app.transform.HttpResponse
import io.reactivex.BackpressureStrategy
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class Downloader(private val downloaderClient: Converter, private val downloaderConfig: DownloaderConfig) :
    DownloadClient {

    override fun download(downloadRequest: DownloadRequest): io.reactivex.Flowable<DownloadState> {
        return io.reactivex.Flowable.create({ emitter: io.reactivex.FlowableEmitter<DownloadState> ->

            val downloadRecord =
                downloadRequest.record.copy(timestamp = Date().time)
            // Every state carries a copy of the request's record stamped with the current time,
            // never the original record. Started reports 0 of 0 bytes because no response has
            // arrived yet.
            emitter.onNext(DownloadState.Started(downloadRecord, 0, 0))

            // Disposing the Flowable disposes this HTTP subscription; both the request and the
            // handling of its response run on the io scheduler.
            emitter.setDisposable(downloaderClient.convert(
                HttpRequest(
                    downloadRequest.record.url,
                    downloadRequest.metaData
                )
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    io.reactivex.functions.Consumer<HttpResponse> { response: HttpResponse ->
                        var buffStream: BufferedOutputStream? = null
                        try {

                            // Skip the download when the file exists and its etag is unchanged
                            if (etagMatches(response.etag, downloadRecord.etag) && hasDownloadedFile(downloadRecord)) {
                                // The body is not needed, so the stream is closed unread and
                                // Completed reports contentLength as both the downloaded and the
                                // total bytes.
                                try {
                                    response.inputStream.close()
                                } catch (ignored: Exception) {

                                }


                                downloadRecord.touch()
                                emitter.onNext(
                                    DownloadState.Completed(
                                        downloadRecord,
                                        response.contentLength,
                                        response.contentLength,
                                        response.etag
                                    )
                                )
                                emitter.onComplete()
                            } else {

                                downloadRecord.touch()
                                // The new etag and length are stored on the record before any
                                // bytes are written, so they stay set even if the copy later
                                // fails.
                                downloadRecord.etag = response.etag
                                downloadRecord.contentLength = response.contentLength

                                emitter.onNext(
                                    DownloadState.Downloading(
                                        downloadRecord,
                                        0L,
                                        response.contentLength
                                    )
                                )

                                // Opening FileOutputStream without append truncates any existing
                                // file at this path before the new body is written.
                                val outputStream =
                                    FileOutputStream(downloadRequest.record.filePath)

                                buffStream =
                                    BufferedOutputStream(outputStream)


                                val inBuff =
                                    BufferedInputStream(response.inputStream)

                                var bytesRead = 0L
                                // Each read fills at most bufferSize bytes. With the default of
                                // 1024, a 2500-byte body could arrive as 1024, 1024 and 452 bytes,
                                // giving Downloading events at 1024, 2048 and 2500.
                                val buffer = ByteArray(downloaderConfig.bufferSize)

                                var readNow = inBuff.read(buffer)
                                // read returns -1 at the end of the stream, which ends the loop;
                                // each chunk is written to the file before the running total is
                                // reported.
                                while (readNow >= 0) {
                                    buffStream.write(buffer, 0, readNow)
                                    bytesRead += readNow
                                    downloadRecord.touch()
                                    emitter.onNext(
                                        DownloadState.Downloading(
                                            downloadRecord,
                                            bytesRead,
                                            response.contentLength
                                        )
                                    )
                                    readNow = inBuff.read(buffer)
                                }

                                inBuff.close()

                                // Completed is sent only after the file has been flushed and
                                // closed, and it reports the counted bytesRead, which can differ
                                // from contentLength.
                                buffStream.flush()
                                buffStream.close()


                                downloadRecord.touch()
                                emitter.onNext(
                                    DownloadState.Completed(
                                        downloadRecord,
                                        bytesRead,
                                        response.contentLength,
                                        response.etag
                                    )
                                )
                                emitter.onComplete()
                            }
                        } catch (e: Exception) {
                            // Each stream is closed with its own error swallowed, so the exception
                            // reported in Failed is always the original e.
                            try {
                                response.inputStream.close()
                            } catch (ignored: Exception) {
                            }
                            try {
                                buffStream?.close()
                            } catch (ignored: Exception) {
                            }

                            downloadRecord.touch()
                            emitter.onNext(DownloadState.Failed(downloadRecord, e))
                            emitter.onComplete()
                        }
                    },
                    io.reactivex.functions.Consumer { error: Throwable ->
                        downloadRecord.touch()
                        // Errors from the Converter are handled the same way, as a Failed state
                        // plus onComplete rather than onError.
                        emitter.onNext(DownloadState.Failed(downloadRecord, error))

                        emitter.onComplete()
                    }))
        }, BackpressureStrategy.BUFFER)
    }

    private fun hasDownloadedFile(downloadRecord: Query): Boolean {
        return File(downloadRecord.filePath).exists()
    }

    private fun etagMatches(etag: String, oldETag: String?): Boolean {
        // An empty server etag never matches, so a response without an etag is always downloaded
        // in full.
        return etag.isNotEmpty() && etag == oldETag
    }


}
