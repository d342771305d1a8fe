/*
 * Converts network category models into database entities one to one, in input order. Each field
 * is copied across directly, except that null app-type and group lists become empty lists.
 */
package sticker.category

import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCategory

object RemoteCategoryMapper {

    /**
     * Returns a new list. Empty input gives an empty list.
     */
    fun toEntities(stickerCategoryList: MutableList<RemoteStickerCategory>): MutableList<StickerCategoryEntity> {
        val stickerCategoryEntityList: MutableList<StickerCategoryEntity> = mutableListOf()
        stickerCategoryList.forEach {
            stickerCategoryEntityList.add(toEntity(it))
        }
        return stickerCategoryEntityList
    }

    fun toEntity(stickerCategory: RemoteStickerCategory): StickerCategoryEntity {
        // Filling empty lists for null availableAppTypes and abGroup keeps null out of those
        // entity fields. All other values pass through as received.
        return StickerCategoryEntity(
            categoryId = stickerCategory.categoryId,
            collectionMetadataList = stickerCategory.collectionMetadataList,
            categoryName = stickerCategory.categoryName,
            iconUrl = stickerCategory.iconUrl,
            categoryIndex = stickerCategory.categoryIndex,
            displayType = stickerCategory.displayType,
            spanCount = stickerCategory.spanCount,
            availableAppTypes = stickerCategory.availableAppTypes ?: arrayListOf(),
            abGroup = stickerCategory.abGroup ?: arrayListOf()
        )
    }

}
