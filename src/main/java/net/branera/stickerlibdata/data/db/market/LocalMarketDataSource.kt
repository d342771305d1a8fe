package net.branera.stickerlibdata.data.db.market

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The market packs stored on the device.
 */
class LocalMarketDataSource(private val stickerMarketDao: StickerMarketDao) {

    val stickerMarketEntities: Flowable<List<StickerMarketEntity>>
        get() = stickerMarketDao.getStickerMarketEntities()

    /**
     * Replaces the stored market with the given packs.
     */
    fun saveStickerMarketEntities(entities: List<StickerMarketEntity>): Completable =
        Completable.fromAction { stickerMarketDao.replaceStickerMarketEntities(entities) }
}
