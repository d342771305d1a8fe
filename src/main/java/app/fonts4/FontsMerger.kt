/*
 * Filters a font response down to the fonts shown in the main list or already saved by the user,
 * and returns it under the same status as the incoming resource. Markets pass through unchanged,
 * and missing data becomes empty font and market lists. For example, saved ids [a] with fonts a
 * (not main), b (main) and c (not main) keep [a, b].
 */
package app.fonts4

import app.billing.Resource as DataResource
import net.branera.fontslib.model.DisplayListType
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.FontResponse
import net.branera.fontslib.model.MarketItem
import net.branera.billinglib.Status
import io.reactivex.functions.BiFunction

class FontsMerger : BiFunction<DataResource<FontResponse>, List<String>, DataResource<FontResponse>> {
    override fun apply(fontResponseResource: DataResource<FontResponse>, savedFonts: List<String>): DataResource<FontResponse> {
        // Saved ids go into a hash set so that each font check is a constant-time lookup, and
        // duplicate ids collapse.
        val saved = HashSet<String>()
        for(fontId in savedFonts) saved.add(fontId)
        val response = fontResponseResource.data as FontResponse?
        val fonts: ArrayList<FontItem> = response
            ?.fonts
            ?.filter { font ->
                font.displayListType == DisplayListType.MAIN || saved.contains(font.fontId)
            }?.let { ArrayList<FontItem>(it) } ?: ArrayList()

        val markets: List<MarketItem> = (fontResponseResource.data as FontResponse?)?.markets ?: ArrayList()

        return when(fontResponseResource.status) {
            Status.SUCCESS -> DataResource.success(
                FontResponse(fonts, markets)
            )
            // The incoming resource must carry an error here, because the !! throws on null.
            Status.ERROR -> DataResource.error(
                FontResponse(fonts, markets),
                fontResponseResource.error!!
            )
            Status.LOADING -> DataResource.loading(
                FontResponse(fonts,markets)
            )
        }
    }
}
