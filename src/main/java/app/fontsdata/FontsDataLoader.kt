package app.fontsdata

import android.content.Context
import app.cache.FetchRequest
import app.cache.JapperCache
import app.merge.Combiner
import io.reactivex.Observable
import net.branera.billinglib.Status
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.FontResponse
import net.branera.fontslib.model.MarketItem
import app.billing.Resource as DataResource

/**
 * Loads the font catalogue: the fonts bundled as asset JSON, merged with the remote list.
 */
class FontsDataLoader(context: Context) {

    private val japper = JapperCache.CacheBuilder(context).build()

    private val japperRequest = FetchRequest.RequestBuilder(FontResponse::class.java)
        .setAssetJsonPath(ASSET_PATH)
        .setRemoteJsonPath(REMOTE_PATH)
        .setCombineMapper(FontResponseCombiner())
        .build()

    /**
     * Emits loading, then success or error, each with the fonts combined so far.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadFonts(): Observable<DataResource<FontResponse>> {
        return japper.fetch(japperRequest) as Observable<DataResource<FontResponse>>
    }

    /**
     * Asset fonts come first; a remote font or market with an id already present replaces the
     * asset one in place, new remote entries are appended.
     */
    private class FontResponseCombiner : Combiner<FontResponse, FontResponse, FontResponse> {
        override fun combine(first: FontResponse?, second: FontResponse?, status: Status): FontResponse {
            val fonts = LinkedHashMap<String, FontItem>()
            val markets = LinkedHashMap<String, MarketItem>()
            listOfNotNull(first, second).forEach { response ->
                response.fonts.orEmpty().forEach { fonts[it.fontId] = it }
                response.markets.orEmpty().forEach { markets[it.marketGroupId] = it }
            }
            return FontResponse(ArrayList(fonts.values), ArrayList(markets.values))
        }
    }

    companion object {
        private const val ASSET_PATH = "fonts.json"
        private const val REMOTE_PATH = "https://api.example/v1/fonts"
    }
}
