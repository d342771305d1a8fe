/*
 * Reads an image from the given FileBox, keyed by its URL, and wraps each emitted FileResult in a
 * ResponseWrapper.
 */
package app.sketch2

import app.sketch.response.ResponseWrapper
import app.storage.FileResult
import app.storage.FileBox
import app.storage.FileItem
import io.reactivex.Observable

class ImageFetcher(private val fileBox: FileBox) {

    fun fetchImage(imageUrl: String): Observable<ResponseWrapper> {
        val fileItem = FileItem(imageUrl)
        return fileBox.getItem(fileItem).map(::wrapResponse)
    }

    private fun wrapResponse(it: FileResult): ResponseWrapper {
        return ResponseWrapper(it)
    }

}
