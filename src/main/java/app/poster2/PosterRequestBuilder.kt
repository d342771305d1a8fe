/*
 * Collects every file a poster needs into one FileBox download task and returns that task's
 * multi-response stream.
 */
package app.poster2

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.imageposterlib.japper.BaseData
import io.reactivex.Flowable

class PosterRequestBuilder(private val fileBox: FileBox) {
    fun buildDownload(baseData: BaseData): Flowable<FileBoxMultiResponse> {
        val fileItems = mutableListOf<FileItem>()
        // Items go in this order: background, then the foreground layers in list order, then the
        // optional ACV and LUT paths. A poster with two layers and a LUT gives four items.
        fileItems.add(FileItem(baseData.backgroundData.url))
        baseData.foregroundLayers.forEach {
            fileItems.add(FileItem(it.url))
        }
        baseData.acvFilePath?.let {
            fileItems.add(FileItem(it))
        }
        baseData.lutFilePath?.let {
            fileItems.add(FileItem(it))
        }
        val fileRequest = FileRequest(fileItems)
        return fileBox.createTask(fileRequest)
    }
}
