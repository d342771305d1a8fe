package app.drip.files

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import io.reactivex.Flowable
import net.branera.imagedriplib.view.drip.japper.DripItem

/**
 * Downloads a remote drip's picture and its shadow into the file box. Missing urls are left out;
 * a drip with neither gives an empty request, which the file box answers at once as done.
 */
class DripRequestFactory(private val fileBox: FileBox) {

    fun download(dripItem: DripItem): Flowable<FileBoxMultiResponse> {
        val fileItems = ArrayList<FileItem>()
        dripItem.dripUrl?.let { fileItems.add(FileItem(it)) }
        dripItem.shadowUrl?.let { fileItems.add(FileItem(it)) }
        return fileBox.createTask(FileRequest(fileItems))
    }
}
