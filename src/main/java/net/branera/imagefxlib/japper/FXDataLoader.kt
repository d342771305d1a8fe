/*
 * Loads the fx catalogue from JapperCache. The bundled asset JSON and the remote JSON are fetched,
 * and FXCombineMapper merges them into one FXDataWrapper.
 */
package net.branera.imagefxlib.japper

import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.imagefxlib.model.FXDataWrapper

class FXDataLoader(private val japper: JapperCache) {

    /**
     * Built once and reused by every fetch. The asset and remote JSON are merged by
     * FXCombineMapper.
     */
    private val japperRequest = FetchRequest.RequestBuilder(FXResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(FXCombineMapper())
        .build()

    /**
     * The cast is unchecked. It holds only because this request's combine mapper produces an
     * FXDataWrapper.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadFXData(): Observable<Resource<FXDataWrapper>> {
        return japper.fetch(japperRequest) as Observable<Resource<FXDataWrapper>>
    }

    companion object {
        private const val ASSET_PATH = "asset_fx.json"
        private const val REMOTE_PATH = "https://fx-api.example/v1/fx"
    }
}
