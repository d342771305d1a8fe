/*
 * Routes a texture load state to one of three loaders. ReadyState reads from assets,
 * DownloadingState decodes the downloaded file, and PlaceholderState gets an empty success. The
 * loaders are created once per dispatcher.
 */
package app.texture2

import android.content.Context
import io.reactivex.Observable
import app.billing.Resource
import texture.TextureLoadState

class TextureLoadDispatcher(private val context: Context) {

    private val assetLoader: AssetTextureLoader = AssetTextureLoader(context)
    private val fileLoader: FileTextureLoader = FileTextureLoader()
    private val emptyLoader: EmptyTextureLoader = EmptyTextureLoader()

    fun dispatch(textureLoadState: TextureLoadState?): Observable<Resource<TextureBitmapResult>> {
        return when (textureLoadState) {
            is TextureLoadState.ReadyState -> {
                assetLoader.load(textureLoadState)
            }
            is TextureLoadState.DownloadingState -> {
                fileLoader.load(textureLoadState)
            }
            is TextureLoadState.PlaceholderState -> {
                emptyLoader.load(textureLoadState)
            }
            null -> {
                // A null state throws as soon as dispatch is called, rather than arriving as an
                // observable error.
                throw IllegalArgumentException("Can not handle this background result. $textureLoadState")
            }
        }
    }
}
