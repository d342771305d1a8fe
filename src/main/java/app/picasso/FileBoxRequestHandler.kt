/*
 * Lets Picasso load http and https image URLs through a FileBox. canHandleRequest claims requests
 * by scheme. load passes the full URL to the FileBox, waits for its first Success or Failure, and
 * decodes the file at the returned path into a bitmap reported as loaded from disk.
 */
package app.picasso

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import app.storage.FileBox
import app.storage.FileItem
import app.storage.FileResult

class FileBoxRequestHandler(
    private val fileBox: FileBox,
) : RequestHandler() {

    private val schemes = setOf("http", "https")

    /**
     * A null request or a URI without a scheme gives a null scheme, which is not in the set, so
     * the request is left to other handlers.
     */
    override fun canHandleRequest(data: Request?): Boolean {
        val scheme: String? = data?.uri?.scheme
        return scheme in schemes
    }

    override fun load(data: Request?, networkPolicy: Int): RequestHandler.Result? {
        val url = data?.uri?.toString().orEmpty()
        val fileItem = FileItem(url)
        // Results other than Success or Failure are skipped; blockingFirst holds the calling
        // thread until one arrives and throws if the stream ends first.
        return fileBox.getItem(fileItem)
            .filter { it is FileResult.Success || it is FileResult.Failure }
            .blockingFirst()
            .let {
                when (it) {
                    is FileResult.Success -> {
                        val view = it.content
                        val bitmap: Bitmap = decodeBitmap(view.path)
                        return RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK)
                    }
                    is FileResult.Failure -> { // Throw the error
                        throw it.t
                    }
                    else -> null
                }
            }
    }

    private fun decodeBitmap(path: String): Bitmap {
        return BitmapFactory.decodeFile(path)
    }
}
