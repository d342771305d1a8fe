package net.branera.segmentationuilib.views.background.japper

import android.content.Context
import app.background2.BackgroundDataWrapper
import app.billing.Resource as DataResource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import app.background2.BackgroundData

/**
 * Loads the background catalogue: the bundled asset JSON paired with the remote JSON, combined by
 * BackgroundCombineMapper. Each emission of the fetch becomes one BackgroundData; only the first
 * is marked as the first load.
 */
class BackgroundDataLoader(
    private val japper: JapperCache,
    private val appContext: Context
) {

    private val backgroundRequest: FetchRequest = FetchRequest.RequestBuilder(
        BackgroundResponse::class.java
    )
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(BackgroundCombineMapper())
        .build()

    @Suppress("UNCHECKED_CAST")
    fun loadBackgroundData(): Observable<BackgroundData> {
        var firstLoad = true
        return (japper.fetch(backgroundRequest) as Observable<DataResource<BackgroundDataWrapper>>)
            .map { resource ->
                val data = BackgroundData(resource.data, resource.status, firstLoad)
                firstLoad = false
                data
            }
    }

    companion object {
        private const val ASSET_PATH = "asset_backgrounds.json"
        private const val REMOTE_PATH = "https://api.example/v1/backgrounds"
    }
}
