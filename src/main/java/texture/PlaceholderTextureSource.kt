/*
 * Emits a single PlaceholderState for the given texture item and then completes, with no download.
 */
package texture

import io.reactivex.Observable
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

class PlaceholderTextureSource {
    fun loadPlaceholderState(textureItem: TextureItem): Observable<TextureLoadState> =
        Observable.just(TextureLoadState.PlaceholderState(textureItem))
}
