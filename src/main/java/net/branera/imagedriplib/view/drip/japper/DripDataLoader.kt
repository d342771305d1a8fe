package net.branera.imagedriplib.view.drip.japper

import android.content.Context
import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache
import io.reactivex.Observable
import net.branera.imagedriplib.view.drip.japper.preferences.DripDataPreferences
import net.branera.imagedriplib.view.drip.model.DripDataWrapper

class DripDataLoader(private val japper: JapperCache, context: Context) {

    private val dripDataPreferences = DripDataPreferences(context.applicationContext)

    /**
     * Built once and reused by every fetch. The asset and remote JSON are merged by
     * DripCombineMapper.
     */
    private val japperRequest = FetchRequest.RequestBuilder(DripResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(DripCombineMapper())
        .build()

    /**
     * Emits loading, then success or error, each with the drips combined so far. On success a drip
     * whose id was not among those fetched before is marked new, and the fetched ids are stored.
     * On the very first fetch nothing is marked new.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadDripData(): Observable<Resource<DripDataWrapper>> {
        return (japper.fetch(japperRequest) as Observable<Resource<DripDataWrapper>>)
            .doOnNext { resource ->
                val wrapper = resource.data
                if (resource.isSuccess && wrapper != null) markNewDrips(wrapper)
            }
    }

    private fun markNewDrips(wrapper: DripDataWrapper) {
        val fetchedBefore = dripDataPreferences.isFetchedBefore()
        val fetchedIds = dripDataPreferences.getFetchedIds()
        wrapper.dripDataModelList.forEach { model ->
            val id = model.drip.dripId ?: return@forEach
            if (fetchedBefore && id !in fetchedIds) model.drip.isNew = true
            if (id !in fetchedIds) fetchedIds.add(id)
        }
        dripDataPreferences.setFetchedIds(fetchedIds)
    }

    companion object {
        private const val ASSET_PATH = "drip_local_assets.json"
        private const val REMOTE_PATH = "https://api.example/v1/drip"
    }
}
