package app.storage

import java.io.File

/**
 * The states of one FileBox item: Progress while it downloads, then either Success with the
 * cached file or Failure.
 */
sealed class FileResult {

    /**
     * totalBytes is -1 when the server does not send a length.
     */
    class Progress(val downloadedBytes: Long, val totalBytes: Long) : FileResult()

    class Success(val content: File) : FileResult()

    class Failure(val t: Throwable) : FileResult()
}
