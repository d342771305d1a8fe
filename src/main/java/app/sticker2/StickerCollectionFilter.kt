package app.sticker2

import io.reactivex.functions.Function
import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.asset.model.AssetStickerCollection
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import collections.state.CollectionState
import app.billing.Resource

class StickerCollectionFilter : Function<Array<Any>, List<Resource<*>>> {

    /**
     * The input must be non-null; a null array fails the cast and throws.
     */
    override fun apply(input: Array<Any>): List<Resource<*>> {
        return filterCollections(input)
    }

    /**
     * Filters the provided array of resources to remove collections with duplicate IDs.
     *
     *
     * Only resources holding a non-empty [StickerCollection] are considered. These are split into partitions by type,
     * then all collections with the same ID are condensed, later partitions replacing earlier ones in the following order.
     * [app.sticker2.FetchingStickerCollection] -> loaded [AssetStickerCollection] -> [StickerCollectionEntity] -> incomplete [CollectionState]
     *
     * @param data The array of resources to be filtered.
     * @return A list of filtered resources.
     */
    fun filterCollections(data: Array<Any>): List<Resource<*>> {

        // Keyed by collectionId, so each later pass overwrites entries from earlier ones. The map
        // keeps first-insertion order, so an overwritten id keeps its original position.
        val condensedMap = mutableMapOf<Int, Resource<*>>()

        // Drops elements that are not a Resource, have null data or hold an empty collection.
        // Unloaded asset collections and fully loaded CollectionState match no partition, so they
        // are dropped too.
        val resources = data.filterIsInstance<Resource<*>>().filter { resource -> resource.data is StickerCollection && !(resource.data as StickerCollection).isEmpty }

        //Collect progress collections
        val progressCollection = resources
                .filter { resource -> resource.data is FetchingStickerCollection }

        //Collect loaded asset collections
        val assetCollections = resources.filter { resource -> resource.data is AssetStickerCollection && resource.isSuccess }

        //Collect local collections
        val localCollections = resources.filter { resource -> resource.data is StickerCollectionEntity }

        //Collect incomplete collections
        val incompleteCollections = resources.filter { resource -> resource.data is CollectionState && !(resource.data as CollectionState).isFullyLoaded }

        //Use collectionID field to match
        progressCollection
                .forEach { collection ->
                    condensedMap[(collection.data!! as StickerCollection).collectionId] = collection
                }

        //Use collectionID field to match assets with progress collection
        assetCollections
                .forEach { collection ->
                    condensedMap[(collection.data!! as StickerCollection).collectionId] = collection
                }

        //Use collectionID field to match local collections with assets
        localCollections
                .forEach { collection ->
                    condensedMap[(collection.data!! as StickerCollection).collectionId] = collection
                }

        //Use collectionID field to match incomplete collections with updated entries
        incompleteCollections
                .forEach { collection ->
                    condensedMap[(collection.data!! as StickerCollection).collectionId] = collection
                }

        // For example, fetching 3, then entity 3, then loaded asset 7 give [entity 3, asset 7].
        // Within one partition the last duplicate in input order wins.
        return ArrayList(condensedMap.values)
    }
}
