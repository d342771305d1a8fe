package net.branera.imagedriplib.view.background.japper

import android.content.Context
import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.imagedriplib.view.background.model.BackgroundDataWrapper

class BackgroundDataLoader(private val japper: JapperCache, context: Context) {

    /**
     * Built once and reused by every fetch. The asset and remote JSON are merged by
     * BackgroundCombineMapper.
     */
    private val japperRequest = FetchRequest.RequestBuilder(BackgroundResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(BackgroundCombineMapper())
        .build()

    /**
     * Emits loading, then success or error, each with the backgrounds combined so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadBackgroundData(): Observable<Resource<BackgroundDataWrapper>> {
        return japper.fetch(japperRequest) as Observable<Resource<BackgroundDataWrapper>>
    }

    companion object {
        private const val ASSET_PATH = "drip_background_local_assets.json"
        private const val REMOTE_PATH = "https://api.example/v1/drip_background"
    }
}
