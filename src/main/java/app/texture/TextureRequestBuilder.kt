/*
 * Turns a texture into a FileBox task. The request holds one FileItem for textureUrl, or none when
 * that URL is null, and the task's multi-response Flowable is returned.
 */
package app.texture

import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import io.reactivex.Flowable

class TextureRequestBuilder(private val fileBox: FileBox) {

    fun buildRequest(texture: TextureItem): Flowable<FileBoxMultiResponse> {
        val items = listOf<FileItem>().toMutableList()
        texture.textureUrl?.let { items += FileItem(it) }
        return fileBox.createTask(FileRequest(items))
    }

}
