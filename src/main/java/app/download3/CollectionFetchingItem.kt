/*
 * Presents a collection that is still being fetched. It exposes the downloaded and total item
 * counts, and a loading message built from both.
 */
package app.download3

import android.content.Context
import app.resources4.StringResourceIds
import app.sticker2.FetchingStickerCollection

data class CollectionFetchingItem(val fetchingStickerCollection: FetchingStickerCollection) {

    val completedCount: Int
        get() = fetchingStickerCollection.downloadedItemCount

    val totalCount: Int
        get() = fetchingStickerCollection.totalItemCount

    fun getLoadingText(context: Context) = context.getString(
        StringResourceIds.loading_new_collection,
        fetchingStickerCollection.downloadedItemCount.toString(),
        fetchingStickerCollection.totalItemCount.toString()
        )


}
