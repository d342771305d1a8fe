/*
 * Combines market entities with a list of downloaded collection ids, marking each entity
 * downloaded when its collection id is in that list.
 */
package app.market3

import io.reactivex.functions.BiFunction
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity

class DownloadedStateMerger :
    BiFunction<List<StickerMarketEntity>, List<Int>, List<StickerMarketEntity>> {
    override fun apply(
        t: List<StickerMarketEntity>,
        u: List<Int>
    ): List<StickerMarketEntity> {
        t.forEach {
            // The entities are changed in place, and the same list object is returned.
            it.isDownloaded =
                u.contains(it.collectionId)
        }
        return t
    }
}
