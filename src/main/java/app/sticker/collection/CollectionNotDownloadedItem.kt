/*
 * Wraps one stored sticker collection for display. Each time a property is read, it derives from
 * the entity a name visibility flag, preview URLs for the first three stickers, a name in the
 * app's current language, and a "more" label for the stickers beyond those three.
 */
package app.sticker.collection

import android.content.Context
import android.view.View
import app.resources4.StringResourceIds
import java.util.Locale
import locale.LanguageResolver
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.remote.model.LocaleName

data class CollectionNotDownloadedItem(
    val collectionEntity: StickerCollectionEntity
) {
    val nameVisibility: Int
        get() = if (collectionEntity.collectionName.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * Each preview getter returns an empty string when the collection has too few stickers for its
     * index. For example, two stickers leave thirdStickerUrl empty.
     */
    val firstStickerUrl: String
        get() = collectionEntity.collectionStickers.getOrNull(0)?.stickerUrl ?: ""

    val secondStickerUrl: String
        get() = collectionEntity.collectionStickers.getOrNull(1)?.stickerUrl ?: ""

    val thirdStickerUrl: String
        get() = collectionEntity.collectionStickers.getOrNull(2)?.stickerUrl ?: ""

    fun getLocalizedName(context: Context): String {
        return resolveLocalizedName(context, collectionEntity)
    }

    /**
     * Falls back to the entity's own collectionName when no locale entry matches. Both sides are
     * lowercased with the default locale before comparing, so "EN" matches "en".
     */
    fun resolveLocalizedName(context: Context, entity: StickerCollectionEntity): String {
        val currentLanguage = LanguageResolver.getLanguage(context)
        var localizedName = entity.collectionName

        // The last locale entry matching the current language wins
        for (localeName: LocaleName in entity.localeNames) {
            if (localeName.lang.lowercase(Locale.getDefault()) == currentLanguage.lowercase(Locale.getDefault())) {
                localizedName = localeName.collectionName
            }
        }

        return localizedName
    }

    /**
     * Passes the number of stickers beyond the three previews to the string as a format argument.
     * For example, 10 stickers give "7".
     */
    fun getMoreCountText(context: Context): String {
        return context.getString(
            StringResourceIds.plurals_more,
            (collectionEntity.collectionStickers.size - 3).toString()
        )
    }

}
