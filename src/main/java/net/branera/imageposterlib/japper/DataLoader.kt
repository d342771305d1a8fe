package net.branera.imageposterlib.japper

import android.content.Context
import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.imageposterlib.model.MappedResponseData

/**
 * Loads the poster catalogue: the local asset JSON merged with the remote one.
 */
class DataLoader(context: Context) {

    private val japper = JapperCache.CacheBuilder(context).build()

    private val japperRequest = FetchRequest.RequestBuilder(ResponseData::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(ItemCombineMapper())
        .build()

    /**
     * Emits a loading resource first and then the combined list; the combine mapper makes every
     * emitted data a MappedResponseData.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadData(): Observable<Resource<MappedResponseData>> {
        return japper.fetch(japperRequest) as Observable<Resource<MappedResponseData>>
    }

    companion object {
        private const val ASSET_PATH = "poster_local_assets.json"
        private const val REMOTE_PATH =
            "https://api.example/v1/poster"
    }
}
