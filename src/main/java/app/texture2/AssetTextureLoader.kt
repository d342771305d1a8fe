/*
 * Reads one texture bitmap from the app assets as a short observable: a loading event with no
 * item, then success or error, then completion. The asset path is the texture url, and the stream
 * is closed whether decoding worked or not. Exceptions are emitted as error resources, not as
 * stream errors.
 */
package app.texture2

import android.content.Context
import android.graphics.BitmapFactory
import io.reactivex.Observable
import app.billing.Resource
import texture.TextureLoadState
import java.io.InputStream

class AssetTextureLoader(context: Context) {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    fun load(textureLoadResult: TextureLoadState.ReadyState): Observable<Resource<TextureBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(TextureBitmapResult(null)))
            var result: TextureBitmapItem.Asset? = null
            var exc: Exception? = null
            var inputStream: InputStream? = null
            try {
                inputStream = assets.open(textureLoadResult.textureItem.textureUrl ?: "")
                // decodeStream returns null for data it cannot decode rather than throwing, so a
                // success may hold a null bitmap.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                result = TextureBitmapItem.Asset(textureLoadResult.textureItem.textureUrl, bitmap)
            } catch (e: Exception) {
                exc = e
            } finally {
                inputStream?.close()
            }
            if (exc != null) {
                // An exception from opening or decoding leaves result null, so the error resource
                // carries a result with no item.
                emitter.onNext(Resource.error(TextureBitmapResult(result), exc))
            } else {
                emitter.onNext(Resource.success(TextureBitmapResult(result)))
            }
            emitter.onComplete()
        }
    }
}
