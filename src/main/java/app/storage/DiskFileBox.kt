package app.storage

import android.content.Context
import app.data.source.DataSource
import app.download2.DownloadRequest
import app.download2.DownloadState
import app.download2.Downloader
import app.download2.DownloaderConfig
import app.folders.Folder
import app.folders.FolderFactory
import app.transform.ContentHosts
import app.transform.HttpBody
import filecache3.ExpiryPolicy
import filecache3.RecordRepositoryProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import net.branera.filebox.core.sync.ContentLengthType
import okhttp3.OkHttpClient
import okhttpdownload.OkHttpDownloader
import resolvers.ResolverFactory
import java.io.File

/**
 * The FileBox made by DiskFileBoxFactory.create. A file is stored under the MD5 of its URL, with the URL's
 * extension, in the config's folder, and has a record in the app's record database. Once the
 * record is older than the time to live, the file is asked for again; the server's ETag decides
 * whether it is downloaded again.
 */
internal class DiskFileBox(
    private val context: Context,
    private val config: CacheConfig,
) : FileBox {

    private val client = OkHttpClient.Builder().addInterceptor(ContentHosts).build()

    private val downloader = Downloader(OkHttpDownloader(client), DownloaderConfig.getDefault())

    private val records: DataSource = RecordRepositoryProvider.getRepository(context)

    private val expiryPolicy = ExpiryPolicy(config.timeToLive)

    private val folder: Folder = FolderFactory.create(context, config.directoryType, config.folderName)

    private val nameResolver = ResolverFactory.instance.createResolver()

    override fun getItem(fileItem: FileItem): Observable<FileResult> =
        load(fileItem)
            .subscribeOn(Schedulers.io())

    override fun createTask(fileRequest: FileRequest): Flowable<FileBoxMultiResponse> =
        Observable.create<FileBoxMultiResponse> { emitter -> loadAll(fileRequest.items, emitter) }
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.BUFFER)

    override fun destroy() {
        client.dispatcher.cancelAll()
    }

    /**
     * The items load one after another. Progress counts each item as an equal share; an item
     * whose length is unknown counts as 0 until it is done. The first failure ends the request.
     */
    private fun loadAll(items: List<FileItem>, emitter: ObservableEmitter<FileBoxMultiResponse>) {
        val stored = ArrayList<FileBoxMultiResponse.ItemResponse>()
        for ((index, item) in items.withIndex()) {
            var failure: Throwable? = null
            load(item).blockingForEach { result ->
                when (result) {
                    is FileResult.Progress -> {
                        val itemFraction = if (result.totalBytes > 0) {
                            result.downloadedBytes.toFloat() / result.totalBytes
                        } else {
                            0f
                        }
                        emitter.onNext(FileBoxMultiResponse.ProgressResponse((index + itemFraction) / items.size))
                    }
                    is FileResult.Success -> stored += FileBoxMultiResponse.ItemResponse(
                        FileBoxMultiResponse.StoredFile(item.url, result.content.absolutePath)
                    )
                    is FileResult.Failure -> failure = result.t
                }
            }
            failure?.let {
                emitter.onNext(FileBoxMultiResponse.FailedResponse(it))
                emitter.onComplete()
                return
            }
        }
        emitter.onNext(FileBoxMultiResponse.ProcessingResponse(stored))
        emitter.onComplete()
    }

    /**
     * A valid record gives its file at once; otherwise the URL is downloaded into the record's
     * file. Failures are results, not stream errors.
     */
    private fun load(fileItem: FileItem): Observable<FileResult> =
        records.findByName(fileItem.url)
            .toObservable()
            .flatMap { record ->
                if (expiryPolicy.isValid(record)) {
                    Observable.just<FileResult>(FileResult.Success(File(record.filePath)))
                } else {
                    download(recordFor(fileItem.url, record), fileItem.headers)
                }
            }
            .onErrorReturn { FileResult.Failure(it) }

    private fun download(record: Query, headers: Map<String, String>): Observable<FileResult> =
        downloader.download(DownloadRequest(record, HttpBody(headers)))
            .toObservable()
            .concatMap { state ->
                when (state) {
                    is DownloadState.Started -> Observable.empty()
                    is DownloadState.Downloading ->
                        Observable.just<FileResult>(FileResult.Progress(state.bytesDownloaded, state.totalBytes))
                    is DownloadState.Completed ->
                        // The file is good even when its record can not be written; the error is
                        // reported and the file downloaded again next time.
                        records.insert(state.record)
                            .doOnError { FileBox.reportError(it) }
                            .onErrorComplete()
                            .andThen(Observable.just<FileResult>(FileResult.Success(File(state.record.filePath))))
                    is DownloadState.Failed -> {
                        // The file may be partly written, so it must not meet its old ETag again.
                        File(state.record.filePath).delete()
                        Observable.just<FileResult>(FileResult.Failure(state.error))
                    }
                }
            }

    /**
     * The stored record when it points into this box's folder, so its ETag is sent along;
     * otherwise a new record for the url, of unknown length and never downloaded.
     */
    private fun recordFor(url: String, stored: Query): Query {
        val resolved = nameResolver.resolve(url)
        val extension = resolved.fileType.extension
        val encodedFileName = if (extension.startsWith(".")) resolved.hash + extension else resolved.hash
        val filePath = File(folder.folder, encodedFileName).absolutePath
        if (stored.filePath == filePath) {
            return stored
        }
        return Query(
            url = url,
            filePath = filePath,
            fileName = resolved.name,
            encodedFileName = encodedFileName,
            fileExtension = extension,
            timestamp = 0L,
            size = ContentLengthType.UNKNOWN.value,
            etag = "",
            lastAccessed = 0L,
        )
    }
}
