package net.branera.portraitlib.view.portrait.japper

import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.portraitlib.view.portrait.model.PortraitDataWrapper

class PortraitDataLoader(private val japper: JapperCache) {

    /**
     * Built once and reused by every fetch. The asset and remote JSON are merged by
     * PortraitCombineMapper.
     */
    private val japperRequest = FetchRequest.RequestBuilder(PortraitResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(PortraitCombineMapper())
        .build()

    /**
     * Emits loading, then success or error, each with the portraits combined so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadPortraitData(): Observable<Resource<PortraitDataWrapper>> {
        return japper.fetch(japperRequest) as Observable<Resource<PortraitDataWrapper>>
    }

    companion object {
        private const val ASSET_PATH = "portrait_local_assets.json"
        private const val REMOTE_PATH = "https://api.example/v1/portrait"
    }
}
