/*
 * Wraps the category DAO in RxJava types. Reads pass its flowable straight through, and each write
 * waits inside a Completable until it is subscribed, then runs on the subscribing thread.
 */
package net.branera.stickerlibdata.data.db.category

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The fetched categories stored on the device.
 */
class LocalCategoryDataSource(private val stickerCategoryDao: StickerCategoryDao) {

    fun getStickerCategories(): Flowable<List<StickerCategoryEntity>> = stickerCategoryDao.getStickerCategories()

    fun saveStickerCategories(categories: List<StickerCategoryEntity>): Completable =
        Completable.fromAction { stickerCategoryDao.insertCategories(categories) }

    fun saveStickerCategory(category: StickerCategoryEntity): Completable =
        Completable.fromAction { stickerCategoryDao.insertCategory(category) }
}
