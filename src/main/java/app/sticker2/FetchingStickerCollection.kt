/*
 * Models a sticker collection that is being fetched, has finished or has failed, with download
 * progress held as an item count out of a total. equals, hashCode and toString are written by hand
 * over all five constructor fields. The Factory companion builds each fetch state with fixed
 * counts.
 */
package app.sticker2

import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.repository.collection.CollectionDataFetchState

/**
 * With the defaults, collectionId is -1, isPremium is false, the state is NONE and the counts are
 * 1 of 1. empty() returns exactly this.
 */
class FetchingStickerCollection(override val collectionId: Int = -1, override val isPremium: Boolean = false, val collectionDataFetchState: CollectionDataFetchState = CollectionDataFetchState.NONE, val downloadedItemCount: Int = 1, val totalItemCount: Int = 1) : StickerCollection {

    /**
     * Two instances are equal only when all five fields match, so the same id in another fetch
     * state or with other counts is a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchingStickerCollection) return false

        if (collectionId != other.collectionId) return false
        if (isPremium != other.isPremium) return false
        if (collectionDataFetchState != other.collectionDataFetchState) return false
        if (downloadedItemCount != other.downloadedItemCount) return false
        if (totalItemCount != other.totalItemCount) return false

        return true
    }


    override fun hashCode(): Int {
        var result = collectionId
        // Each field is folded in with the multiplier 31. These are the same fields equals
        // compares, so equal values hash alike.
        result = 31 * result + isPremium.hashCode()
        result = 31 * result + collectionDataFetchState.hashCode()
        result = 31 * result + downloadedItemCount
        result = 31 * result + totalItemCount
        return result
    }


    override fun toString(): String {
        return "FetchingStickerCollection(collectionId=$collectionId, isPremium=$isPremium, collectionDataFetchState=$collectionDataFetchState, downloadedItemCount=$downloadedItemCount, totalItemCount=$totalItemCount)"
    }

    companion object Factory {

        fun empty(): FetchingStickerCollection {
            return FetchingStickerCollection()
        }

        fun createComplete(collectionId: Int, totalItemCount: Int): FetchingStickerCollection {

            // isPremium keeps its default of false. Progress starts at 0 of the given total.
            return FetchingStickerCollection(collectionId, collectionDataFetchState = CollectionDataFetchState.FETCH_COMPLETE, downloadedItemCount = 0, totalItemCount = totalItemCount)
        }

        /**
         * The error and fetching states both report 0 of 0 items.
         */
        fun createError(collectionId: Int): FetchingStickerCollection {

            return FetchingStickerCollection(collectionId, collectionDataFetchState = CollectionDataFetchState.FETCH_ERROR, downloadedItemCount = 0, totalItemCount = 0)
        }

        fun createFetching(collectionId: Int): FetchingStickerCollection {

            return FetchingStickerCollection(collectionId, collectionDataFetchState = CollectionDataFetchState.FETCHING, downloadedItemCount = 0, totalItemCount = 0)
        }
    }

}
