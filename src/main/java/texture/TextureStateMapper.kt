/*
 * Maps each response of the texture request built for an item into a DownloadingState for that
 * same item, so progress, completion and failure reach observers as TextureLoadState values.
 */
package texture

import app.storage.FileBoxMultiResponse
import app.texture.TextureRequestBuilder
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

class TextureStateMapper(private val textureDataDownloader: TextureRequestBuilder) {
    fun observeTextureState(textureItem: TextureItem) = textureDataDownloader
        .buildRequest(textureItem)
        .toObservable()
        .map { createState(textureItem, it) }

    private fun createState(item: TextureItem, response: FileBoxMultiResponse) =
        TextureLoadState.DownloadingState(item, response)
}
