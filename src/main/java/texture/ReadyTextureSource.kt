/*
 * Emits one ReadyState for the given texture item and completes, with no download.
 */
package texture

import io.reactivex.Observable
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

class ReadyTextureSource {
    fun loadReadyState(textureItem: TextureItem): Observable<TextureLoadState> =
        Observable.just(TextureLoadState.ReadyState(textureItem))
}
