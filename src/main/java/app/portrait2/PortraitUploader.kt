/*
 * Turns a PortraitItem into a FileBox upload task. The request holds the portrait URL as its only
 * file, or no files when the URL is null. The returned Flowable is not subscribed here.
 */
package app.portrait2

import io.reactivex.Flowable
import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.portraitlib.view.portrait.japper.PortraitItem

class PortraitUploader(
    private val fileBox: FileBox
) {

    fun createRequest(portrait: PortraitItem): Flowable<FileBoxMultiResponse> {
        val fileItems = ArrayList<FileItem>()
        portrait.portraitUrl?.let {
            val item = FileItem(it)
            fileItems.add(item)
        }
        val fileRequest = FileRequest(fileItems)
        val task = fileBox.createTask(fileRequest)
        return task
    }

}
