package store

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import io.reactivex.Flowable
import net.branera.segmentationuilib.views.spiral.japper.Shape

/**
 * Downloads the picture layers of a remote spiral shape into the file box. The responses carry
 * each layer's remote path with its local file, which the layer loaders match by layerPath.
 */
class SpiralStore(private val fileBox: FileBox) {

    fun download(shape: Shape): Flowable<FileBoxMultiResponse> {
        val fileItems = ArrayList<FileItem>()
        shape.getLayers()?.forEach { layer ->
            layer.layerPath?.let { fileItems.add(FileItem(it)) }
        }
        return fileBox.createTask(FileRequest(fileItems))
    }
}
