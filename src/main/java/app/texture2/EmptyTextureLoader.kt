/*
 * Answers a placeholder state with a single immediate success holding no bitmap item, and it skips
 * the loading event.
 */
package app.texture2

import io.reactivex.Observable
import app.billing.Resource
import texture.TextureLoadState

class EmptyTextureLoader {
    fun load(textureLoadResult: TextureLoadState.PlaceholderState): Observable<Resource<TextureBitmapResult>> {
        return Observable.just(
            Resource.success(
                TextureBitmapResult(null)
            )
        )
    }
}
