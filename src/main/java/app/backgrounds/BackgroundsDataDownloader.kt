package app.backgrounds

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import io.reactivex.Flowable
import net.branera.imagedriplib.view.background.japper.BackgroundItem

/**
 * Downloads a remote background picture into the file box. An item without a backgroundUrl
 * gives an empty request, which the file box answers at once as done with no files.
 */
class BackgroundsDataDownloader(private val fileBox: FileBox) {

    fun download(backgroundItem: BackgroundItem): Flowable<FileBoxMultiResponse> {
        val fileItems = ArrayList<FileItem>()
        backgroundItem.backgroundUrl?.let { fileItems.add(FileItem(it)) }
        return fileBox.createTask(FileRequest(fileItems))
    }
}
