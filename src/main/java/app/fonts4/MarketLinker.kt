/*
 * Marks each font as downloaded when its id is saved, then gives each market the list of fonts it
 * references, in the order of its id list. The markets come back under the source status. Font
 * items are changed in place, and one item can appear in several markets.
 */
package app.fonts4

import app.billing.Resource as DataResource
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.FontResponse
import net.branera.fontslib.model.MarketItem
import net.branera.billinglib.Status
import io.reactivex.functions.BiFunction

class MarketLinker : BiFunction<DataResource<FontResponse>, List<String>, DataResource<List<MarketItem>>>{
    override fun apply(fontResponseResource: DataResource<FontResponse>, savedFontIds: List<String>): DataResource<List<MarketItem>> {
        // Null data becomes an empty response, so the result is then an empty market list.
        var response: FontResponse = fontResponseResource.data as FontResponse? ?: FontResponse(ArrayList(), ArrayList())
        val fontsMap = HashMap<String, FontItem>()
        for(item in response.fonts) {
            // Nếu font.fontId nằm trong danh sách savedFontIds thì đánh dấu là đã tải
            item.isDownloaded = savedFontIds.contains(item.fontId)
            // If two fonts share an id, the later one replaces the earlier one in the map.
            fontsMap[item.fontId] = item
        }

        for(marketItem in response.markets) {
            val list = ArrayList<FontItem>()
            for(fontId in marketItem.marketGroupItemIds) {
                // Ids with no matching font are skipped. For example, ids [x, y] with only y
                // present give a one-item list.
                fontsMap[fontId]?.let { fontItem ->
                    list.add(fontItem)
                }
            }
            marketItem.fontItemList = list
        }
        return when (fontResponseResource.status) {
            Status.SUCCESS -> DataResource.success(response.markets)
            // As in the merger, a resource in the error state must carry a non-null error.
            Status.ERROR -> DataResource.error(response.markets, fontResponseResource.error!!)
            Status.LOADING -> DataResource.loading(response.markets)
        }
    }
}
