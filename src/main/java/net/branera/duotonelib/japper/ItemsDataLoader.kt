/*
 * Exposes the duotone items as an RxJava Observable through a JapperCache. Each loader builds one
 * FetchRequest. That request names a bundled asset JSON file and a remote JSON source, reads both
 * as ResponseData, and merges them with ItemCombineMapper.
 */
package net.branera.duotonelib.japper

import app.cache.FetchRequest
import app.cache.JapperCache
import app.billing.Resource as DataResource
import net.branera.duotonelib.model.ItemResponseWrapper

import io.reactivex.Observable

class ItemsDataLoader(private val japper: JapperCache) {

    private val japperRequest = FetchRequest.RequestBuilder(ResponseData::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(ItemCombineMapper())
        .build()

    /**
     * Emits loading, then success or error, each with the items combined so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadItemResponseWrapper(): Observable<DataResource<ItemResponseWrapper>> {
        // The generic cast is not checked at runtime, so a wrong element type only fails once a
        // value is used.
        return japper.fetch(japperRequest) as Observable<DataResource<ItemResponseWrapper>>
    }

    companion object {
        private const val ASSET_PATH = "duotone_local_assets.json"
        private const val REMOTE_PATH =
            "https://api.example/v1/duotone"
    }
}
