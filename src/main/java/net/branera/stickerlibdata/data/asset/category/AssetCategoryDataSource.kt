/*
 * Supplies the fixed set of built-in asset sticker categories. Each category has an id, a display
 * order, an icon, an optional grid span count and the collections it contains. getAssetCategories
 * wraps the static list in an Observable, while provideCategoryName maps the same category ids to
 * short text names. The ids are private constants in the companion, so both paths use one set of
 * ids. Adding a category means adding an entry in getAssetStickerCategories and, for a name other
 * than "unknown", a branch in provideCategoryName.
 */
package net.branera.stickerlibdata.data.asset.category

import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_ANGELIC
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_CUTE_SELFIES
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_ACTIVITY
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_ANIMALS_NATURE
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_FACE
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_FLAG
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_FOOD_DRINK
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_OBJECTS
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_SYMBOLS
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_EMOJI_TRAVEL_PLACES
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_GRIME_ART
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_LOVE_IS_IN_THE_AIR_1
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource.Companion.COLLECTION_ID_WATERCOLOR_1
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import io.reactivex.Observable
import app.sticker.collection.StickerIds

class AssetCategoryDataSource {

    /**
     * Each subscription builds the list anew at subscribe time, emits it once and completes, with
     * no error path of its own.
     */
    fun getAssetCategories(): Observable<List<AssetStickerCategory>> {
        return Observable.create { emitter ->
            emitter.onNext(getAssetStickerCategories())
            emitter.onComplete()
        }
    }

    /**
     * Any id outside the six constants returns "unknown"; for example "4" gives "grime_art" and
     * "7" gives "unknown".
     */
    fun provideCategoryName(categoryId: String): String {
        return when (categoryId) {
            CATEGORY_ID_EMOJIS -> "emojis"
            CATEGORY_ID_CUTE_SELFIES -> "cute_selfies"
            CATEGORY_ID_LOVE_IS_IN_THE_AIR_1 -> "love_is_in_the_air_1"
            CATEGORY_ID_GRIME_ART -> "grime_art"
            CATEGORY_ID_ANGELIC -> "angelic"
            CATEGORY_ID_WATERCOLOR_1 -> "watercolor_1"
            else -> "unknown"
        }
    }

    companion object {
        /**
         * Each id string matches its category's order value below, so id "3" has order 3.
         */
        private const val CATEGORY_ID_EMOJIS = "1"
        private const val CATEGORY_ID_CUTE_SELFIES = "2"
        private const val CATEGORY_ID_LOVE_IS_IN_THE_AIR_1 = "3"
        private const val CATEGORY_ID_GRIME_ART = "4"
        private const val CATEGORY_ID_ANGELIC = "5"
        private const val CATEGORY_ID_WATERCOLOR_1 = "6"

        /**
         * The emoji category groups eight collections, and each of the other five holds one. The
         * emoji category omits spanCount, so it takes whatever default the AssetStickerCategory
         * constructor declares, while the others set 4 or 5.
         */
        fun getAssetStickerCategories(): List<AssetStickerCategory> {
            // Builds a new ArrayList on every call, so one caller's changes to the list don't
            // reach another's.
            return arrayListOf(
                    AssetStickerCategory(
                            id = CATEGORY_ID_EMOJIS,
                            order = 1,
                            iconId = StickerIds.emoji_icon_64x64,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_EMOJI_FACE, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_ANIMALS_NATURE, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_FOOD_DRINK, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_ACTIVITY, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_TRAVEL_PLACES, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_OBJECTS, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_SYMBOLS, " "),
                                    CollectionMetadata(COLLECTION_ID_EMOJI_FLAG, " ")
                            )),
                    AssetStickerCategory(
                            id = CATEGORY_ID_CUTE_SELFIES,
                            order = 2,
                            iconId = StickerIds.cute_selfies_sticker_3,
                            spanCount = 4,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_CUTE_SELFIES, " "))),
                    AssetStickerCategory(
                            id = CATEGORY_ID_LOVE_IS_IN_THE_AIR_1,
                            order = 3,
                            iconId = StickerIds.love_air1_1,
                            spanCount = 4,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_LOVE_IS_IN_THE_AIR_1, " "))),
                    AssetStickerCategory(
                            id = CATEGORY_ID_GRIME_ART,
                            order = 4,
                            iconId = StickerIds.grime_art_sticker_1,
                            spanCount = 4,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_GRIME_ART, " "))),
                    AssetStickerCategory(
                            id = CATEGORY_ID_ANGELIC,
                            order = 5,
                            iconId = StickerIds.angelic_sticker_25,
                            spanCount = 4,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_ANGELIC, " "))),
                    AssetStickerCategory(
                            id = CATEGORY_ID_WATERCOLOR_1,
                            order = 6,
                            iconId = StickerIds.watercolor1_sticker_1,
                            spanCount = 5,
                            collections = arrayListOf(
                                    CollectionMetadata(COLLECTION_ID_WATERCOLOR_1, " ")))
            )
        }
    }
}
