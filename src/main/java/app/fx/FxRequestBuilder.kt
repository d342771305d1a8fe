/*
 * Builds a FileBox download task for an FXItem, whose fxUrl becomes the only FileItem when
 * present; a null fxUrl still creates a task, but with an empty request.
 */
package app.fx

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.imagefxlib.japper.FXItem
import io.reactivex.Flowable

class FxRequestBuilder(private val fileBox: FileBox) {
    fun buildDownload(item: FXItem): Flowable<FileBoxMultiResponse> {
        val fileItems = mutableListOf<FileItem>()
        item.fxUrl?.let {
            fileItems.add(FileItem(it))
        }
        val fileRequest = FileRequest(fileItems)
        return fileBox.createTask(fileRequest)
    }
}
