/*
 * Decodes a downloaded texture from local storage. It emits loading, looks up the file path for
 * the texture url in the processing response, decodes that file, then emits success or error and
 * completes. Decode exceptions become error resources, not stream errors.
 */
package app.texture2

import android.graphics.BitmapFactory
import io.reactivex.Observable
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import texture.TextureLoadState

class FileTextureLoader {

    fun load(textureLoadResult: TextureLoadState.DownloadingState): Observable<Resource<TextureBitmapResult>> {
        // Only a ProcessingResponse yields entries, and any other response leaves the map empty.
        // When urls repeat, associate keeps the last path.
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(TextureBitmapResult(null)))
            // Maps each texture url to its local file path
            val fileKeyMap = (textureLoadResult.response as? FileBoxMultiResponse.ProcessingResponse)?.items.orEmpty().associate { fileEntry ->
                fileEntry.item.url to fileEntry.item.localPath
            }
            var exc: Exception? = null
            var result: TextureBitmapItem.File? = null
            try {
                // A url with no entry in the map passes a null path to decodeFile.
                val bitmap = BitmapFactory.decodeFile(fileKeyMap[textureLoadResult.textureItem.textureUrl])
                result = TextureBitmapItem.File(textureLoadResult.textureItem.textureUrl, bitmap)
            } catch (e: Exception) {
                exc = e
            }
            if (exc != null) {
                emitter.onNext(Resource.error(TextureBitmapResult(result), exc))
            } else {
                emitter.onNext(Resource.success(TextureBitmapResult(result)))
            }
            emitter.onComplete()
        }
    }
}
