/*
 * Merges the categories bundled as assets with those stored locally into one list ordered by
 * category index. combine feeds both streams through combineLatest, so apply runs again with the
 * latest pair whenever either side emits, and nothing comes out until both have emitted once.
 * apply changes the asset objects in place, so every later run starts from asset categories that
 * already hold collections added earlier.
 */
package sticker.category

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory
import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity

class CategoryMerger : BiFunction<List<AssetStickerCategory>, List<StickerCategoryEntity>, List<StickerCategory>> {

    companion object {

        fun combine(
            assetCategoryObservable: Observable<List<AssetStickerCategory>>,
            localCategoryObservable: Observable<List<StickerCategoryEntity>>
        ): Observable<List<StickerCategory>> {
            return Observable.combineLatest(
                assetCategoryObservable,
                localCategoryObservable,
                CategoryMerger()
            )
        }

    }

    /**
     * Mutates the asset category objects. A local category with the same id adds the collections
     * the asset one does not hold yet and replaces its index. The asset object stays in the result and the local
     * one is dropped.
     */
    override fun apply(
        assetStickerCategoryList: List<AssetStickerCategory>,
        localStickerCategoryList: List<StickerCategoryEntity>
    ): List<StickerCategory> {
        val stickerCategories = mutableListOf<StickerCategory>()
        // Holds the ids of local categories that matched an asset category, so the second pass
        // adds only the unmatched local ones.
        val processedCategoryIds = mutableListOf<String>()
        localStickerCategoryList.forEach { localStickerCategory ->
            assetStickerCategoryList.forEach { remoteStickerCategory ->
                if (remoteStickerCategory.categoryId == localStickerCategory.categoryId) {
                    processedCategoryIds.add(localStickerCategory.categoryId)
                    // The membership test uses the metadata's equality and checks only against
                    // what the asset category already holds. Re-runs on the same mutated objects
                    // therefore do not add the same metadata twice, but duplicates inside the
                    // local list pass through.
                    remoteStickerCategory.collectionMetadataList.addAll(localStickerCategory.collectionMetadataList
                        .filterNot { it in remoteStickerCategory.collectionMetadataList })
                    remoteStickerCategory.categoryIndex = localStickerCategory.categoryIndex
                }
            }
        }
        stickerCategories.addAll(assetStickerCategoryList)
        localStickerCategoryList.forEach { localStickerCategory ->
            if (!processedCategoryIds.contains(localStickerCategory.categoryId)) stickerCategories.add(localStickerCategory)
        }
        // Sorts ascending by index, so indices 3, 1, 2 come out as 1, 2, 3. Ties keep insertion
        // order: asset categories first, then unmatched local ones.
        return stickerCategories
            .sortedWith(Comparator { category1, category2 ->
                category1.categoryIndex - category2.categoryIndex
            })
    }

}
