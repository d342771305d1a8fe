package app.storage

import android.content.Context
import filesystem.DirectoryProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

/**
 * The FileBox made by FileBox2.create. A file is stored under the MD5 of its URL, with the URL's
 * extension, in the config's folder. It is downloaded again once it is older than the time to live.
 */
internal class DiskFileBox(
    private val context: Context,
    private val config: CacheConfig,
) : FileBox {

    private val client = OkHttpClient()

    override fun getItem(fileItem: FileItem): Observable<FileResult> =
        Observable.create<FileResult> { emitter ->
            load(fileItem.url) { emitter.onNext(it) }
            emitter.onComplete()
        }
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
            load(item.url) { result ->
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

    private fun load(url: String, emit: (FileResult) -> Unit) {
        try {
            val folder = DirectoryProvider.createDirectory(context, config.directoryType)
                .resolveFile(config.folderName)
            val file = File(folder, fileName(url))
            if (!isValid(file)) {
                download(url, folder, file, emit)
            }
            emit(FileResult.Success(file))
        } catch (e: Exception) {
            // Failures are results, not stream errors.
            emit(FileResult.Failure(e))
        }
    }

    private fun isValid(file: File): Boolean =
        file.exists() && System.currentTimeMillis() - file.lastModified() <= config.timeToLive

    /**
     * The body goes to a temporary file first, which replaces the cached file only once complete,
     * so a reader never sees a partly written file.
     */
    private fun download(url: String, folder: File, file: File, emit: (FileResult) -> Unit) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Download failed with HTTP ${response.code}: $url")
            }
            val body = response.body ?: throw IOException("Empty response: $url")
            val totalBytes = body.contentLength()
            val temp = File.createTempFile("download", ".tmp", folder)
            try {
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var downloaded = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            downloaded += read
                            emit(FileResult.Progress(downloaded, totalBytes))
                            read = input.read(buffer)
                        }
                    }
                }
                if (!temp.renameTo(file)) {
                    throw IOException("Can not store the download of $url")
                }
            } finally {
                temp.delete()
            }
        }
    }

    private fun fileName(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val hash = BigInteger(1, digest).toString(16).padStart(32, '0')
        val lastSegment = url.substringAfterLast('/').substringBefore('?')
        val extension = lastSegment.substringAfterLast('.', "")
        return if (extension.isEmpty()) hash else "$hash.$extension"
    }

    companion object {
        private const val BUFFER_SIZE = 8192
    }
}
