/*
 * Serves fixed, in-memory sticker collections that are built once in the companion object and
 * looked up by integer id. The companion's init block first fills thirteen private lists. Each
 * entry is an AssetSticker wrapping one StickerIds value. It then wraps each list in an
 * AssetStickerCollection and stores it in COLLECTIONS_MAP under keys 1 through 13.
 * getStickerCollection is the only public way in: on each subscription it reads that map and emits
 * one success Resource, using AssetStickerCollection.empty() when the key is missing, then
 * completes. The public const ids at the bottom carry the same numbers as the map keys, but the
 * map is not built from them.
 */
package net.branera.stickerlibdata.data.asset.collection

import resources.CollectionNames
import app.sticker.collection.StickerIds
import app.util.PairUtils
import net.branera.stickerlibdata.data.asset.model.AssetSticker
import net.branera.stickerlibdata.data.asset.model.AssetStickerCollection
import io.reactivex.Observable
import app.billing.Resource

/**
 * Has no instance fields; every instance reads the single COLLECTIONS_MAP held by the companion.
 * Two separate instances asked for the same known id therefore emit the very same stored
 * AssetStickerCollection object, not two equal copies. Creating an instance does no loading work
 * of its own, because the sticker lists are built by the companion and not by a constructor.
 */
class AssetCollectionDataSource {

    /**
     * Always a success, even for an unknown id, which gets the empty collection.
     */
    fun getStickerCollection(id: Int): Observable<Resource<AssetStickerCollection>> {
        // Observable.create defers the work, so the map lookup runs when someone subscribes, not
        // when getStickerCollection is called. Subscribing twice to the returned Observable runs
        // the lambda twice, with two lookups and two onNext calls. No scheduler is applied here,
        // so emission and completion happen synchronously on the subscribing thread unless the
        // caller adds subscribeOn. For id 9 the lookup finds the cute-selfies entry; for 0, -1 or
        // 14 the map's get returns null and the elvis operator substitutes
        // AssetStickerCollection.empty().
        return Observable.create<Resource<AssetStickerCollection>> { emitter ->
            emitter.onNext(Resource.success(COLLECTIONS_MAP[id] ?: AssetStickerCollection.empty()))
            // Completing right after the single onNext gives subscribers exactly one item followed
            // by termination. Operators that wait for the end of the stream, such as toList,
            // concat or a blocking last, therefore finish instead of hanging. Nothing else in this
            // method ends the stream, so removing this call would leave such chains waiting
            // indefinitely. The method never calls onError, so a subscriber's error path is not
            // reached from here.
            emitter.onComplete()
        }
    }

    /**
     * Holds all sticker data as static state shared by every instance. The lists and the map are
     * vals declared without initializers, so Kotlin requires the init block below to assign each
     * exactly once. The compiler rejects any read of one of them before its assignment. The init
     * block runs once, before the first read of any of these fields, and this code offers no way
     * to rebuild them afterwards. Reading one of the const ids at the bottom does not by itself
     * need the lists, because const values are inlined where they are used.
     */
    companion object {
        /**
         * Face emoji list with 139 entries, emojis_face_sticker_1 through emojis_face_sticker_139
         * in order, so position i holds suffix i + 1. It becomes the stickers of the map entry
         * under key 1. It is private, so within this class it is only read while COLLECTIONS_MAP
         * is being built.
         */
        private val EMOJI_FACE: ArrayList<AssetSticker>
        /**
         * Animals-and-nature emoji list of 100 entries, suffixes 1 through 100 with no gaps,
         * backing the map entry under key 2. Like every list here, it is declared as a mutable
         * ArrayList. However, the code shown only adds to it through arrayListOf during init and
         * never changes it afterwards.
         */
        private val EMOJI_ANIMALS_NATURE: ArrayList<AssetSticker>
        /**
         * Food-and-drink emoji list backing the map entry under key 3. It holds 36 entries, not
         * 38: suffixes 6 and 7 are not in the list, so its size is smaller than its highest
         * suffix. Code that relates a sticker's position to its StickerIds suffix has to account
         * for that gap.
         */
        private val EMOJI_FOOD_DRINK: ArrayList<AssetSticker>
        /**
         * Activity emoji list of 49 entries, suffixes 1 through 49 in order, backing the map entry
         * under key 4. Its last element, at index 48, holds emojis_activity_sticker_49.
         */
        private val EMOJI_ACTIVITY: ArrayList<AssetSticker>
        /**
         * Travel-and-places emoji list backing the map entry under key 5. It holds 58 entries:
         * suffixes 31 and 32 are not listed, so the highest suffix, 60, is two more than the size.
         * Positions after the gap are shifted by three instead of one.
         */
        private val EMOJI_TRAVEL_PLACES: ArrayList<AssetSticker>
        /**
         * Objects emoji list of 44 entries backing the map entry under key 6. It is filled from
         * StickerIds.emojis_objects_sticker_N through the local emojis_object_stickers, and only
         * this field is read when the map is built.
         */
        private val EMOJI_OBJECTS: ArrayList<AssetSticker>
        /**
         * Symbols emoji list of 85 entries, suffixes 1 through 85 without gaps, backing the map
         * entry under key 7. Its last element, at index 84, is emojis_symbols_sticker_85.
         */
        private val EMOJI_SYMBOLS: ArrayList<AssetSticker>
        /**
         * Flags emoji list of 79 entries backing the map entry under key 8. It is filled from
         * StickerIds.emojis_flags_sticker_N with N from 1 to 79 in order.
         */
        private val EMOJI_FLAG: ArrayList<AssetSticker>
        /**
         * Cute-selfies list of 143 entries, the largest of the thirteen lists, backing the map
         * entry under key 9. Its ids come from StickerIds.cute_selfies_sticker_N, with no emojis
         * prefix, unlike the first eight lists.
         */
        private val CUTE_SELFIES: ArrayList<AssetSticker>
        /**
         * Love-air list of 30 entries backing the map entry under key 10. Its StickerIds names
         * follow the form love_air1_N, with no sticker infix, so searching for a sticker_ pattern
         * will not find these ids.
         */
        private val LOVE_AIR_1: ArrayList<AssetSticker>
        /**
         * Grime-art list of 30 entries, suffixes 1 through 30 in order, backing the map entry
         * under key 11.
         */
        private val GRIME_ART: ArrayList<AssetSticker>
        /**
         * Angelic list of 25 entries, the smallest of the thirteen lists, backing the map entry
         * under key 12. Its last element, at index 24, is angelic_sticker_25.
         */
        private val ANGELIC: ArrayList<AssetSticker>
        /**
         * Watercolor list of 30 entries backing the map entry under key 13, which is the highest
         * key the map contains. Its ids are StickerIds.watercolor1_sticker_1 through
         * watercolor1_sticker_30.
         */
        private val WATERCOLOR_1: ArrayList<AssetSticker>
        /**
         * Id-to-collection index read by getStickerCollection on every subscription. It holds
         * thirteen entries with keys 1 to 13, and in each entry the collectionId passed in equals
         * the key. Together they reference 848 AssetSticker objects. It is private and assigned
         * once in init, and the code shown only ever calls get on it afterwards. A lookup of any
         * other key yields null here, which getStickerCollection turns into the empty collection.
         */
        private val COLLECTIONS_MAP: HashMap<Int, AssetStickerCollection>

        /**
         * Builds all data eagerly in one pass. It creates 848 AssetSticker objects, thirteen
         * AssetStickerCollection objects and one map the first time the companion is initialized,
         * so that cost is paid once, up front. The order matters: each list field must be assigned
         * before COLLECTIONS_MAP is built from it, otherwise the compiler reports the field as not
         * yet initialized. Each list is built in a local first and then stored. A new collection
         * needs a new private field, a list and assignment here, and a new pair in the map.
         */
        init {
            // EMOTICONS [1]
            val emojis_face_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_49),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_50),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_51),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_52),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_53),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_54),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_55),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_56),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_57),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_58),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_59),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_60),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_61),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_62),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_63),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_64),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_65),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_66),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_67),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_68),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_69),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_70),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_71),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_72),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_73),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_74),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_75),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_76),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_77),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_78),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_79),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_80),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_81),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_82),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_83),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_84),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_85),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_86),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_87),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_88),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_89),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_90),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_91),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_92),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_93),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_94),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_95),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_96),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_97),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_98),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_99),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_100),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_101),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_102),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_103),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_104),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_105),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_106),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_107),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_108),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_109),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_110),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_111),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_112),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_113),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_114),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_115),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_116),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_117),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_118),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_119),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_120),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_121),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_122),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_123),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_124),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_125),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_126),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_127),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_128),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_129),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_130),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_131),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_132),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_133),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_134),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_135),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_136),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_137),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_138),
                AssetSticker(drawableResId = StickerIds.emojis_face_sticker_139)
            )
            // Stores the 139-entry face list. Index 0 holds emojis_face_sticker_1 and index 138
            // holds emojis_face_sticker_139, so for this list, position plus one equals the
            // suffix. The map entry under key 1 receives this same list reference, and no copy is
            // made here. A sticker added to the arrayListOf above therefore reaches that entry
            // with no other edit in this file.
            EMOJI_FACE = emojis_face_stickers

            // ANIMALS & NATURE [2]
            val emojis_animals_nature_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_49),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_50),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_51),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_52),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_53),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_54),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_55),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_56),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_57),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_58),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_59),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_60),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_61),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_62),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_63),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_64),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_65),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_66),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_67),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_68),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_69),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_70),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_71),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_72),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_73),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_74),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_75),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_76),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_77),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_78),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_79),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_80),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_81),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_82),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_83),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_84),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_85),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_86),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_87),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_88),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_89),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_90),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_91),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_92),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_93),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_94),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_95),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_96),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_97),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_98),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_99),
                AssetSticker(drawableResId = StickerIds.emojis_animals_nature_sticker_100)
            )
            // Stores the 100-entry animals-and-nature list. For an index i from 0 to 99 the
            // element is emojis_animals_nature_sticker_(i + 1). For example, index 41 holds
            // sticker_42, and index 99, the last, holds sticker_100.
            EMOJI_ANIMALS_NATURE = emojis_animals_nature_stickers

            // FOOD & DRINK [3]
            val emojis_food_drink_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_food_drink_sticker_38)
            )
            // Stores the 36-entry food-and-drink list. Because suffixes 6 and 7 are absent,
            // indexes 0 to 4 hold suffixes 1 to 5 but from index 5 on the suffix is index plus
            // three. Index 5 holds emojis_food_drink_sticker_8 and index 35 holds sticker_38.
            // Anything that picks a sticker by position cannot assume suffix equals index plus one
            // in this list.
            EMOJI_FOOD_DRINK = emojis_food_drink_stickers

            // ACTIVITY [4]
            val emojis_activity_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_activity_sticker_49)
            )
            // Stores the 49-entry activity list. Its element at index i is
            // emojis_activity_sticker_(i + 1), so index 0 is sticker_1 and index 48 is sticker_49.
            // The map entry under key 4 reads this field.
            EMOJI_ACTIVITY = emojis_activity_stickers

            // TRAVEL & PLACES [5]
            val emojis_travel_places_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_49),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_50),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_51),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_52),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_53),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_54),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_55),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_56),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_57),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_58),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_59),
                AssetSticker(drawableResId = StickerIds.emojis_travel_places_sticker_60)
            )
            // Stores the 58-entry travel-and-places list. Indexes 0 to 29 hold suffixes 1 to 30.
            // The two missing suffixes, 31 and 32, shift the rest by three: index 30 holds
            // emojis_travel_places_sticker_33 and index 57 holds sticker_60. A position-to-suffix
            // mapping has to switch offsets at index 30.
            EMOJI_TRAVEL_PLACES = emojis_travel_places_stickers

            // OBJECTS [6]
            val emojis_object_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_objects_sticker_44)
            )
            // Stores the 44-entry objects list, with index 0 as emojis_objects_sticker_1 and index
            // 43 as emojis_objects_sticker_44. The local used to build it is named
            // emojis_object_stickers, but the map is built from EMOJI_OBJECTS, so renaming the
            // local changes nothing outside this block.
            EMOJI_OBJECTS = emojis_object_stickers

            // SYMBOLS [7]
            val emojis_symbols_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_49),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_50),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_51),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_52),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_53),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_54),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_55),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_56),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_57),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_58),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_59),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_60),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_61),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_62),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_63),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_64),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_65),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_66),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_67),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_68),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_69),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_70),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_71),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_72),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_73),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_74),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_75),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_76),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_77),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_78),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_79),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_80),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_81),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_82),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_83),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_84),
                AssetSticker(drawableResId = StickerIds.emojis_symbols_sticker_85)
            )
            // Stores the 85-entry symbols list. Element i is emojis_symbols_sticker_(i + 1), so
            // index 84 is sticker_85. The map entry under key 7 reads this field.
            EMOJI_SYMBOLS = emojis_symbols_stickers

            // FLAGS [8]
            val emojis_flag_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_1),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_2),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_3),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_4),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_5),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_6),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_7),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_8),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_9),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_10),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_11),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_12),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_13),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_14),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_15),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_16),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_17),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_18),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_19),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_20),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_21),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_22),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_23),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_24),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_25),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_26),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_27),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_28),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_29),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_30),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_31),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_32),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_33),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_34),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_35),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_36),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_37),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_38),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_39),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_40),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_41),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_42),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_43),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_44),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_45),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_46),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_47),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_48),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_49),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_50),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_51),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_52),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_53),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_54),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_55),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_56),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_57),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_58),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_59),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_60),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_61),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_62),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_63),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_64),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_65),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_66),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_67),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_68),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_69),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_70),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_71),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_72),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_73),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_74),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_75),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_76),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_77),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_78),
                AssetSticker(drawableResId = StickerIds.emojis_flags_sticker_79)
            )
            // Stores the 79-entry flags list, ending at index 78 with emojis_flags_sticker_79. The
            // map entry under key 8 reads this field, so the flag collection emitted for id 8
            // holds 79 stickers.
            EMOJI_FLAG = emojis_flag_stickers

            //CUTE SELFIES [9]
            val cute_selfies_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_1),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_2),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_3),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_4),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_5),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_6),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_7),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_8),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_9),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_10),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_11),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_12),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_13),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_14),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_15),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_16),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_17),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_18),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_19),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_20),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_21),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_22),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_23),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_24),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_25),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_26),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_27),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_28),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_29),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_30),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_31),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_32),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_33),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_34),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_35),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_36),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_37),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_38),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_39),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_40),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_41),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_42),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_43),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_44),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_45),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_46),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_47),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_48),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_49),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_50),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_51),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_52),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_53),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_54),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_55),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_56),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_57),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_58),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_59),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_60),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_61),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_62),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_63),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_64),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_65),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_66),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_67),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_68),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_69),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_70),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_71),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_72),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_73),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_74),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_75),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_76),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_77),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_78),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_79),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_80),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_81),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_82),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_83),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_84),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_85),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_86),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_87),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_88),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_89),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_90),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_91),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_92),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_93),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_94),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_95),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_96),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_97),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_98),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_99),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_100),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_101),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_102),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_103),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_104),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_105),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_106),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_107),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_108),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_109),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_110),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_111),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_112),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_113),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_114),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_115),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_116),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_117),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_118),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_119),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_120),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_121),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_122),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_123),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_124),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_125),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_126),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_127),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_128),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_129),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_130),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_131),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_132),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_133),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_134),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_135),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_136),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_137),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_138),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_139),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_140),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_141),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_142),
                AssetSticker(drawableResId = StickerIds.cute_selfies_sticker_143)
            )
            // Stores the 143-entry cute-selfies list, which is 143 of the 848 stickers built in
            // this block, roughly one in six. Index 142 holds cute_selfies_sticker_143. The map
            // entry under key 9 reads this field.
            CUTE_SELFIES = cute_selfies_stickers

            // LOVE IS IN THE AIR [10]
            val love_air1_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.love_air1_1),
                AssetSticker(drawableResId = StickerIds.love_air1_2),
                AssetSticker(drawableResId = StickerIds.love_air1_3),
                AssetSticker(drawableResId = StickerIds.love_air1_4),
                AssetSticker(drawableResId = StickerIds.love_air1_5),
                AssetSticker(drawableResId = StickerIds.love_air1_6),
                AssetSticker(drawableResId = StickerIds.love_air1_7),
                AssetSticker(drawableResId = StickerIds.love_air1_8),
                AssetSticker(drawableResId = StickerIds.love_air1_9),
                AssetSticker(drawableResId = StickerIds.love_air1_10),
                AssetSticker(drawableResId = StickerIds.love_air1_11),
                AssetSticker(drawableResId = StickerIds.love_air1_12),
                AssetSticker(drawableResId = StickerIds.love_air1_13),
                AssetSticker(drawableResId = StickerIds.love_air1_14),
                AssetSticker(drawableResId = StickerIds.love_air1_15),
                AssetSticker(drawableResId = StickerIds.love_air1_16),
                AssetSticker(drawableResId = StickerIds.love_air1_17),
                AssetSticker(drawableResId = StickerIds.love_air1_18),
                AssetSticker(drawableResId = StickerIds.love_air1_19),
                AssetSticker(drawableResId = StickerIds.love_air1_20),
                AssetSticker(drawableResId = StickerIds.love_air1_21),
                AssetSticker(drawableResId = StickerIds.love_air1_22),
                AssetSticker(drawableResId = StickerIds.love_air1_23),
                AssetSticker(drawableResId = StickerIds.love_air1_24),
                AssetSticker(drawableResId = StickerIds.love_air1_25),
                AssetSticker(drawableResId = StickerIds.love_air1_26),
                AssetSticker(drawableResId = StickerIds.love_air1_27),
                AssetSticker(drawableResId = StickerIds.love_air1_28),
                AssetSticker(drawableResId = StickerIds.love_air1_29),
                AssetSticker(drawableResId = StickerIds.love_air1_30)
            )
            // Stores the 30-entry love-air list. Index 0 is love_air1_1 and index 29 is
            // love_air1_30. The map entry under key 10 reads this field.
            LOVE_AIR_1 = love_air1_stickers

            // GRIME ART [11]
            val grime_art_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_1),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_2),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_3),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_4),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_5),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_6),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_7),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_8),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_9),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_10),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_11),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_12),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_13),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_14),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_15),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_16),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_17),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_18),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_19),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_20),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_21),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_22),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_23),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_24),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_25),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_26),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_27),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_28),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_29),
                AssetSticker(drawableResId = StickerIds.grime_art_sticker_30)
            )
            // Stores the 30-entry grime-art list. Element i is grime_art_sticker_(i + 1), ending
            // at index 29 with grime_art_sticker_30. The map entry under key 11 reads this field.
            GRIME_ART = grime_art_stickers

            // ANGELIC [12]
            val angelic_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.angelic_sticker_1),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_2),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_3),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_4),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_5),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_6),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_7),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_8),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_9),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_10),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_11),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_12),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_13),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_14),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_15),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_16),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_17),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_18),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_19),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_20),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_21),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_22),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_23),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_24),
                AssetSticker(drawableResId = StickerIds.angelic_sticker_25)
            )
            // Stores the 25-entry angelic list, the shortest of all thirteen, ending at index 24
            // with angelic_sticker_25. The map entry under key 12 reads this field.
            ANGELIC = angelic_stickers

            // WATERCOLOR 1 [13]
            val watercolor1_stickers: ArrayList<AssetSticker> = arrayListOf(
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_1),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_2),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_3),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_4),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_5),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_6),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_7),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_8),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_9),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_10),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_11),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_12),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_13),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_14),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_15),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_16),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_17),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_18),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_19),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_20),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_21),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_22),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_23),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_24),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_25),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_26),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_27),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_28),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_29),
                AssetSticker(drawableResId = StickerIds.watercolor1_sticker_30)
            )
            // Stores the 30-entry watercolor list, the last of the thirteen list assignments.
            // Every list field is now set, which is what allows the map construction below to read
            // all of them. Moving that construction above any of these assignments would make the
            // compiler reject the read of the still-unassigned field.
            WATERCOLOR_1 = watercolor1_stickers


            // Builds the id index from thirteen pairs, each keyed by the same literal given as
            // collectionId, so a lookup of key k returns a collection whose collectionId is also
            // k. Both literals must change together when an entry is edited. hashMapOf inserts the
            // pairs in argument order, so if two pairs ever shared a key, the later one would
            // silently replace the earlier. The const ids below are not used here, so changing one
            // of them does not move any entry. Each entry's display name comes from the matching
            // CollectionNames value.
            COLLECTIONS_MAP = hashMapOf(
                PairUtils.pairOf(
                    1, AssetStickerCollection(
                        collectionId = 1,
                        stickers = EMOJI_FACE,
                        collectionName = CollectionNames.collection_name_emoji_smiley
                    )
                ),
                PairUtils.pairOf(
                    2, AssetStickerCollection(
                        collectionId = 2,
                        stickers = EMOJI_ANIMALS_NATURE,
                        collectionName = CollectionNames.collection_name_emoji_animals
                    )
                ),
                PairUtils.pairOf(
                    3, AssetStickerCollection(
                        collectionId = 3,
                        stickers = EMOJI_FOOD_DRINK,
                        collectionName = CollectionNames.collection_name_emoji_food
                    )
                ),
                PairUtils.pairOf(
                    4, AssetStickerCollection(
                        collectionId = 4,
                        stickers = EMOJI_ACTIVITY,
                        collectionName = CollectionNames.collection_name_emoji_activity
                    )
                ),
                PairUtils.pairOf(
                    5, AssetStickerCollection(
                        collectionId = 5,
                        stickers = EMOJI_TRAVEL_PLACES,
                        collectionName = CollectionNames.collection_name_emoji_travel
                    )
                ),
                PairUtils.pairOf(
                    6, AssetStickerCollection(
                        collectionId = 6,
                        stickers = EMOJI_OBJECTS,
                        collectionName = CollectionNames.collection_name_emoji_objects
                    )
                ),
                PairUtils.pairOf(
                    7, AssetStickerCollection(
                        collectionId = 7,
                        stickers = EMOJI_SYMBOLS,
                        collectionName = CollectionNames.collection_name_emoji_symbols
                    )
                ),
                PairUtils.pairOf(
                    8, AssetStickerCollection(
                        collectionId = 8,
                        stickers = EMOJI_FLAG,
                        collectionName = CollectionNames.collection_name_emoji_flags
                    )
                ),
                PairUtils.pairOf(
                    9, AssetStickerCollection(
                        collectionId = 9,
                        stickers = CUTE_SELFIES,
                        collectionName = CollectionNames.collection_name_cute_selfies
                    )
                ),
                PairUtils.pairOf(
                    10, AssetStickerCollection(
                        collectionId = 10,
                        stickers = LOVE_AIR_1,
                        collectionName = CollectionNames.collection_name_love_air_1
                    )
                ),
                PairUtils.pairOf(
                    11, AssetStickerCollection(
                        collectionId = 11,
                        stickers = GRIME_ART,
                        collectionName = CollectionNames.collection_name_grime_art
                    )
                ),
                PairUtils.pairOf(
                    12, AssetStickerCollection(
                        collectionId = 12,
                        stickers = ANGELIC,
                        collectionName = CollectionNames.collection_name_angelic
                    )
                ),
                PairUtils.pairOf(
                    13, AssetStickerCollection(
                        collectionId = 13,
                        stickers = WATERCOLOR_1,
                        collectionName = CollectionNames.collection_name_watercolor_1
                    )
                )
            )

        }


        /**
         * Id 1, equal to the map key for the face emoji collection. Passing it to
         * getStickerCollection emits that collection. It is a const, so it is copied into callers
         * at compile time and reading it does not need the sticker lists to exist.
         */
        const val COLLECTION_ID_EMOJI_FACE = 1
        /**
         * Id 2, equal to the map key whose collection holds EMOJI_ANIMALS_NATURE.
         * getStickerCollection with this value emits a collection of 100 stickers.
         */
        const val COLLECTION_ID_EMOJI_ANIMALS_NATURE = 2
        /**
         * Id 3, equal to the map key whose collection holds EMOJI_FOOD_DRINK. getStickerCollection
         * with this value emits a collection of 36 stickers.
         */
        const val COLLECTION_ID_EMOJI_FOOD_DRINK = 3
        /**
         * Id 4, equal to the map key whose collection holds EMOJI_ACTIVITY. getStickerCollection
         * with this value emits a collection of 49 stickers.
         */
        const val COLLECTION_ID_EMOJI_ACTIVITY = 4
        /**
         * Id 5, equal to the map key whose collection holds EMOJI_TRAVEL_PLACES.
         * getStickerCollection with this value emits a collection of 58 stickers.
         */
        const val COLLECTION_ID_EMOJI_TRAVEL_PLACES = 5
        /**
         * Id 6, equal to the map key whose collection holds EMOJI_OBJECTS. getStickerCollection
         * with this value emits a collection of 44 stickers.
         */
        const val COLLECTION_ID_EMOJI_OBJECTS = 6
        /**
         * Id 7, equal to the map key whose collection holds EMOJI_SYMBOLS. getStickerCollection
         * with this value emits a collection of 85 stickers.
         */
        const val COLLECTION_ID_EMOJI_SYMBOLS = 7
        /**
         * Id 8, equal to the map key whose collection holds EMOJI_FLAG. getStickerCollection with
         * this value emits a collection of 79 stickers. Ids 1 through 8 are the emoji collections;
         * the ones after are not built from emojis-prefixed StickerIds.
         */
        const val COLLECTION_ID_EMOJI_FLAG = 8
        /**
         * Id 9, equal to the map key whose collection holds CUTE_SELFIES. getStickerCollection
         * with this value emits the largest collection here, with 143 stickers.
         */
        const val COLLECTION_ID_CUTE_SELFIES = 9
        /**
         * Id 10, equal to the map key whose collection holds LOVE_AIR_1 and uses
         * CollectionNames.collection_name_love_air_1. getStickerCollection with this value emits a
         * collection of 30 stickers.
         */
        const val COLLECTION_ID_LOVE_IS_IN_THE_AIR_1 = 10
        /**
         * Id 11, equal to the map key whose collection holds GRIME_ART. getStickerCollection with
         * this value emits a collection of 30 stickers.
         */
        const val COLLECTION_ID_GRIME_ART = 11
        /**
         * Id 12, equal to the map key whose collection holds ANGELIC. getStickerCollection with
         * this value emits the smallest collection here, with 25 stickers.
         */
        const val COLLECTION_ID_ANGELIC = 12
        /**
         * Id 13, the highest id with a map entry, whose collection holds WATERCOLOR_1 and its 30
         * stickers. Any larger value, such as 14, has no key and makes getStickerCollection emit
         * the empty collection instead. A new constant therefore needs a matching pair in
         * COLLECTIONS_MAP to return anything else.
         */
        const val COLLECTION_ID_WATERCOLOR_1 = 13
    }

}
