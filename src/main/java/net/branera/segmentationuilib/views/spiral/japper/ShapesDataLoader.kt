/*
 * Builds one fetch request for ShapeResponse when the loader is created, naming a bundled asset
 * JSON, a remote JSON path and a combine mapper that gets the app context. Each call to
 * loadShapesData hands that same request to the cache and returns the cache's stream.
 */
package net.branera.segmentationuilib.views.spiral.japper

import android.content.Context
import app.cache.FetchRequest
import app.cache.JapperCache
import app.billing.Resource as DataResource
import io.reactivex.Observable
import shapes.ShapesData

class ShapesDataLoader(
    private val japper: JapperCache,
    private val appContext: Context
) {

    private val japperSpiralRequest: FetchRequest = FetchRequest.RequestBuilder(
        ShapeResponse::class.java
    )
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(ShapeCombineMapper(appContext))
        .build()

    /**
     * The cast is not checked at runtime because of generic erasure, so a stream carrying another
     * payload type only fails once its data is read as ShapesData.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadShapesData(): Observable<DataResource<ShapesData>> =
        japper.fetch(japperSpiralRequest) as Observable<DataResource<ShapesData>>

    companion object {
        private const val ASSET_PATH = "asset_spiral_v3.json"
        private const val REMOTE_PATH = "https://spirals-api.example/v1/spirals"
    }
}
