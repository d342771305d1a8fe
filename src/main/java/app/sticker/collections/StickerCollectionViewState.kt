/*
 * Holds one snapshot of the loaded collections and flattens it into the mixed item list shown in
 * the collections screen. buildItems walks the resources in order and joins what toViewItems
 * returns for each one. toViewItems chooses rows by the concrete collection type, and toHeader
 * works out the display name for headers.
 */
package app.sticker.collections

import android.content.Context
import app.sticker.collection.CollectionNotDownloadedItem
import app.download3.CollectionDownloadingItem
import app.download3.CollectionFetchingItem
import app.download3.CollectionHeader
import app.sticker2.FetchingStickerCollection
import locale.LanguageResolver
import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.asset.model.AssetStickerCollection
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import app.billing.Resource
import collections.state.CollectionState
import java.util.Locale

data class StickerCollectionViewState(
    val stickerCollectionsResource: List<Resource<StickerCollection>>,
    val newCollectionIds: List<Int>,
    val stickerPreviewSize: ImagePreviewSize
) {

    private fun toHeader(context: Context, collection: StickerCollection): CollectionHeader {
        when (collection) {
            is StickerCollectionEntity -> {
                // The entity's default name is replaced by a localeNames entry whose lang equals
                // the app language, ignoring case; the last matching entry wins. With language
                // "EN", an entry with lang "en" is used.
                val locale = LanguageResolver.getLanguage(context)
                var name = collection.collectionName
                collection.localeNames.forEach {
                    if (it.lang.lowercase(Locale.getDefault()) == locale.lowercase(Locale.getDefault())) {
                        name = it.collectionName
                    }
                }
                return CollectionHeader(name, false, collection.isPremium)
            }
            is AssetStickerCollection -> {
                // A resource id of -1 means there is no string resource, so the name is empty.
                val name = if (collection.collectionNameRes == -1) "" else context.getString(collection.collectionNameRes)
                return CollectionHeader(name, false, collection.isPremium)
            }
            else -> {
                return CollectionHeader.createEmpty()
            }
        }
    }

    private fun toViewItems(context: Context, stickerState: Resource<StickerCollection>): List<Any> {
        val data = stickerState.data
        // A resource without data, whatever its status, adds no rows.
        if (data == null) {
            return mutableListOf()
        } else {
            when (data) {
                is AssetStickerCollection -> {
                    val items = mutableListOf<Any>()
                    val header = toHeader(context, data)
                    // The header is added only when hasName is set; the stickers follow it either
                    // way.
                    if (header.hasName) {
                        items.add(header)
                    }
                    items.addAll(data.stickerList)
                    return items
                }
                is CollectionState -> {
                    val items = mutableListOf<Any>()
                    items.add(CollectionDownloadingItem(data))
                    return items
                }
                is FetchingStickerCollection -> {
                    val items = mutableListOf<Any>()
                    items.add(CollectionFetchingItem(data))
                    return items
                }
                is StickerCollectionEntity -> {
                    val items = mutableListOf<Any>()
                    // An entity shows its header and stickers only once its stickers are
                    // downloaded; until then it is one CollectionNotDownloadedItem row.
                    if (data.isStickersDownloaded()) {
                        val header = toHeader(context, data)
                        if (header.hasName) {
                            items.add(header)
                        }
                        items.addAll(data.collectionStickers)
                    } else {
                        items.add(CollectionNotDownloadedItem(data))
                    }
                    return items
                }
                else -> {
                    return mutableListOf()
                }
            }
        }
    }

    /**
     * For example, an asset collection with a name and 2 stickers, followed by an entity not yet
     * downloaded, gives [header, s1, s2, not-downloaded item].
     */
    fun buildItems(context: Context): List<Any> {
        val items = mutableListOf<Any>()
        stickerCollectionsResource.forEach {
            items.addAll(toViewItems(context, it))
        }
        return items
    }
}
