package app.sketch2

import app.sketch.response.ResponseWrapper
import app.storage.DripFileEntry
import app.storage.FileBox
import app.storage.FileItem
import io.reactivex.Flowable

/**
 * Fetches an image through the file box and wraps each DripFileEntry as a ResponseWrapper.
 */
class ImageFetcher(private val fileBox: FileBox) {

    fun fetchImage(imageUrl: String): Flowable<ResponseWrapper> {
        // The URL itself is the file box key.
        val fileItem = FileItem(imageUrl)
        return fileBox.fetch(fileItem).map(::wrapResponse)
    }

    private fun wrapResponse(it: DripFileEntry): ResponseWrapper {
        return ResponseWrapper(it)
    }

}
