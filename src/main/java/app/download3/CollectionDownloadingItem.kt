/*
 * Wraps a collection's download state for display. It picks a name in the device language, turns
 * the loaded and total counts into a whole percentage, and exposes the first three sticker URLs
 * plus the number of stickers left over. Every property is recomputed from the wrapped state on
 * each read.
 */
package app.download3

import android.content.Context
import android.view.View
import locale.LanguageResolver
import app.resources4.StringResourceIds
import collections.state.CollectionState
import java.util.Locale

data class CollectionDownloadingItem(val stickerCollection: CollectionState) {

    fun getLocalizedName(context: Context): String = findLocalizedName(
            context,
            stickerCollection
        )

    private fun findLocalizedName(context: Context, stickerCollection: CollectionState): String {
        val currentLanguage = LanguageResolver.getLanguage(context)
        // This is the fallback when no locale entry matches. If several entries match, the last
        // one wins because the loop never stops early.
        var localizedName = stickerCollection.collectionName
        stickerCollection.localeNames.forEach {
            // Both sides are lowercased, so a tag of "EN" matches a device language of "en".
            if (it.lang.lowercase(Locale.getDefault()) == currentLanguage.lowercase(
                    Locale.getDefault()
                )
            ) {
                localizedName = it.collectionName
            }
        }
        return localizedName
    }

    val nameVisibility: Int
        get() = if (stickerCollection.collectionName.isNotEmpty()) View.VISIBLE else View.GONE

    val downloadedPercent: Int
        get() = (stickerCollection.loadedCount.toDouble() / stickerCollection.totalCount.toDouble() * 100).toInt()

    val downloadedPercentText: String
        get() = "%" + (stickerCollection.loadedCount.toDouble() / stickerCollection.totalCount.toDouble() * 100).toInt()

    val firstStickerUrl: String
        get() = stickerCollection.collectionStickers.getOrNull(0)?.stickerUrl ?: ""

    val secondStickerUrl: String
        get() = stickerCollection.collectionStickers.getOrNull(1)?.stickerUrl ?: ""

    val thirdStickerUrl: String
        get() = stickerCollection.collectionStickers.getOrNull(2)?.stickerUrl ?: ""

    fun getMoreCountText(context: Context): String =
        context.getString(
            StringResourceIds.plurals_more,
            (stickerCollection.collectionStickers.size - 3).toString()
        )
}
