package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import app.billing.Resource as DataResource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataWrapper

/**
 * Loads the texture catalogue: the bundled JSON and the remote JSON, combined by
 * TextureCombineMapper.
 */
class TextureDataLoader(private val japper: JapperCache) {

    private val japperRequest = FetchRequest.RequestBuilder(TextureResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(TextureCombineMapper())
        .build()

    /**
     * Emits loading, then success or error, each with the textures combined so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadTextureData(): Observable<DataResource<TextureDataWrapper>> {
        return japper.fetch(japperRequest) as Observable<DataResource<TextureDataWrapper>>
    }

    companion object {
        private const val ASSET_PATH = "texture_local_assets.json"
        private const val REMOTE_PATH = "https://api.example/v1/textures"
    }
}
