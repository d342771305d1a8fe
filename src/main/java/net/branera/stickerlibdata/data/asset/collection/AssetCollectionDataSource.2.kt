/*
 * Maps integer collection ids to bundled sticker collection descriptors and hands them out as a
 * single-item reactive stream. A companion map holds a gzipped JSON index name, an image folder
 * prefix and a boolean flag for each id. getStickerCollection looks the id up when subscribed and
 * emits one success Resource, then completes. The map is built once and shared by every instance.
 */
package net.branera.stickerlibdata.data.asset.collection

import net.branera.stickerlibdata.data.asset.model.AssetStickerCollection
import io.reactivex.Observable
import app.billing.Resource

class AssetCollectionDataSource {

    companion object {
        val COLLECTION_ID_EMOJI_FACE = 1
        val COLLECTION_ID_EMOJI_ANIMALS_NATURE = 2
        val COLLECTION_ID_EMOJI_FOOD_DRINK = 3
        val COLLECTION_ID_EMOJI_ACTIVITY = 4
        val COLLECTION_ID_EMOJI_TRAVEL_PLACES = 5
        val COLLECTION_ID_EMOJI_OBJECTS = 6
        val COLLECTION_ID_EMOJI_SYMBOLS = 7
        val COLLECTION_ID_EMOJI_FLAG = 8

        /**
         * Ids run contiguously from 1 to 13. A new id needs both a constant here and an entry in
         * the map, otherwise lookups for it yield the empty collection.
         */
        val COLLECTION_ID_CUTE_SELFIES = 9
        val COLLECTION_ID_LOVE_IS_IN_THE_AIR_1 = 10
        val COLLECTION_ID_GRIME_ART = 11
        val COLLECTION_ID_ANGELIC = 12
        val COLLECTION_ID_WATERCOLOR_1 = 13

        /**
         * Ids 1 to 8 share the "png/" folder and pass true. Ids 9 to 13 each name their own folder
         * and pass false.
         */
        private val COLLECTIONS_MAP = hashMapOf(
                Pair(COLLECTION_ID_EMOJI_FACE, AssetStickerCollection("faces.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_ANIMALS_NATURE, AssetStickerCollection("animals_and_nature.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_FOOD_DRINK, AssetStickerCollection("food_and_drink.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_ACTIVITY, AssetStickerCollection("activity.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_TRAVEL_PLACES, AssetStickerCollection("travel_places.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_OBJECTS, AssetStickerCollection("objects.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_SYMBOLS, AssetStickerCollection("symbols.json.gz", "png/", true)),
                Pair(COLLECTION_ID_EMOJI_FLAG, AssetStickerCollection("flags.json.gz", "png/", true)),
                Pair(COLLECTION_ID_CUTE_SELFIES, AssetStickerCollection("cute_selfies.json.gz", "cute-selfies/stickers_cuteselfies_linea/", false)),
                Pair(COLLECTION_ID_LOVE_IS_IN_THE_AIR_1, AssetStickerCollection("love_is_in_the_air_1.json.gz", "love-is-in-the-air/stickers_loveisintheair_1_1024/", false)),
                Pair(COLLECTION_ID_GRIME_ART, AssetStickerCollection("grime_art.json.gz", "graffiti/stickers_ga_artlove/", false)),
                Pair(COLLECTION_ID_ANGELIC, AssetStickerCollection("angelic.json.gz", "angelic/xxxhdpi/drawable-xxxhdpi/", false)),
                Pair(COLLECTION_ID_WATERCOLOR_1, AssetStickerCollection("watercolor_1.json.gz", "watercolour-1/stickers_watercolour_vol1/", false))
        )
    }

    /**
     * The lookup is deferred until subscription and repeats for each subscriber. It never emits an
     * error: id 4 yields the activity.json.gz collection, while 0 or 14 yields the empty one.
     */
    fun getStickerCollection(id: Int): Observable<Resource<AssetStickerCollection>> {
        return Observable.create<Resource<AssetStickerCollection>> {
            emitter ->

            // unknown ids fall back to an empty collection
            val result = COLLECTIONS_MAP[id] ?: AssetStickerCollection.empty()

            // onNext must come before onComplete, because items emitted after completion are
            // dropped.
            emitter.onNext(Resource.success(result))
            emitter.onComplete()
        }
    }

}
