package net.branera.stickerlibdata.data.db.market

import io.reactivex.Flowable

/**
 * Access to the sticker_market table: the packs offered in the market.
 */
interface StickerMarketDao {
    /**
     * Emits all stored packs, and again on every change of the table.
     */
    fun getStickerMarketEntities(): Flowable<List<StickerMarketEntity>>

    fun clearStickerMarketEntities()

    fun insertStickerMarketEntities(entities: List<StickerMarketEntity>)

    /**
     * The stored market becomes exactly the given packs.
     */
    fun replaceStickerMarketEntities(entities: List<StickerMarketEntity>) {
        clearStickerMarketEntities()
        insertStickerMarketEntities(entities)
    }
}
