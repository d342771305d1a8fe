/*
 * Wraps the font list resource; marketItems falls back to an empty list when there is no data.
 */
package fonts

import app.billing.Resource as DataResource

data class FontsMarketFragmentViewState(val fontMarketListResource: DataResource<List<FontsMarketItemViewState>>) {
    val marketItems: List<FontsMarketItemViewState>
        get() = fontMarketListResource.data ?: ArrayList()
}
