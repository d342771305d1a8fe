/*
 * Requests an item's back and front layer images from FileBox as one multi-file task, back layer
 * first, and returns the resulting stream of FileBoxMultiResponse values.
 */
package layers

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.duotonelib.model.ItemDataModel
import io.reactivex.Flowable

class LayerLoader(private val fileBox: FileBox) {
    fun loadLayers(itemDataModel: ItemDataModel): Flowable<FileBoxMultiResponse> {
        val requests = mutableListOf(
            FileItem(itemDataModel.layerData.backLayerImageData),
            FileItem(itemDataModel.layerData.frontLayerImageData),
        )
        return fileBox.createTask(FileRequest(requests))
    }
}
