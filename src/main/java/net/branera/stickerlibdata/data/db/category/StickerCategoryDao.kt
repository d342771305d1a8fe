package net.branera.stickerlibdata.data.db.category

import io.reactivex.Flowable

/**
 * Access to the sticker_category table: the fetched categories.
 */
interface StickerCategoryDao {
    /**
     * Emits all stored categories, and again on every change of the table.
     */
    fun getStickerCategories(): Flowable<List<StickerCategoryEntity>>

    /**
     * A category with the same id is replaced.
     */
    fun insertCategories(categories: List<StickerCategoryEntity>)

    fun insertCategory(category: StickerCategoryEntity)
}
