/*
 * Builds analytics events for sticker collections, sticker selections and category and market
 * clicks. The create methods only assemble and return an AnalyticsEvent for the caller to log,
 * while the track methods build one and pass it straight to Analytics.logEvent. A selection event
 * classifies the sticker by its concrete type and names it by collection id plus either a drawable
 * resource entry name or a name cut from the sticker URL.
 */
package analytics

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import net.branera.stickerlibdata.data.asset.model.AssetSticker
import net.branera.stickerlibdata.data.db.collection.LocalSticker
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import app.sticker.collections.SelectedStickerData

object StickerEvents {

    fun createCollectionDownloadedEvent(stickerCollectionEntity: StickerCollectionEntity): AnalyticsEvent {
        // Id and name are joined by an underscore, so id 7 and name Cats give 7_Cats as the event
        // value.
        val collectionName = "${stickerCollectionEntity.collectionId}_${stickerCollectionEntity.collectionName}"
        return AnalyticsEvent.Builder()
            .put("collection_id", stickerCollectionEntity.collectionId.toString())
            .put("sticker_collection_item_count", stickerCollectionEntity.collectionStickers.size.toString())
            .buildWithValue("event_sticker_collection_downloaded", collectionName)
    }

    fun createStickerSelectedEvent(context: Context, selectedStickerData: SelectedStickerData): AnalyticsEvent {
        val sticker = selectedStickerData.sticker
        // LocalSticker is reported as remote_sticker, and any other sticker type gets
        // unknown_sticker here and the name Unknown below.
        val stickerType = when (sticker) {
            is AssetSticker -> "asset_sticker"
            is LocalSticker -> "remote_sticker"
            else -> "unknown_sticker"
        }

        val analyticsEventBuilder: AnalyticsEvent.Builder = AnalyticsEvent.Builder()
            .put("category_id", selectedStickerData.categoryId)
            .put("collection_id", selectedStickerData.collectionId.toString())
            .put("sticker_type", stickerType)
            .put("is_premium", selectedStickerData.isPremium.toString())

        val stickerName: String = when (sticker) {
            is AssetSticker -> {
                "${selectedStickerData.collectionId}_${context.resources.getResourceEntryName(sticker.drawableRes)}"
            }

            is LocalSticker -> {
                "${selectedStickerData.collectionId}_${
                    extractStickerName(sticker.stickerUrl)
                }"
            }

            else -> {
                "Unknown"
            }
        }

        analyticsEventBuilder.put("sticker_name", stickerName)

        return analyticsEventBuilder.buildWithValue("event_sticker_selected", stickerName)
    }

    /**
     * Returns the text between the first slash and the first dot, so stickers/cat.png gives cat.
     * With no slash or no dot the path comes back unchanged, and when the first dot comes before
     * the first slash, substring throws and the catch also returns the whole path.
     */
    fun extractStickerName(path: String): String {
        try {
            val start: Int = path.indexOf("/")
            val end: Int = path.indexOf(".")
            return if (start >= 0 && end >= 0) {
                path.substring(start + 1, end)
            } else path
        } catch (_: Exception) {
            return path
        }
    }

    fun trackCategoryClicked(categoryName: String) {
        Analytics.logEvent(
            AnalyticsEvent.Builder()
                .buildWithValue("sticker_category_clicked", categoryName)
        )
    }

    fun trackMarketClicked() {
        Analytics.logEvent(
            AnalyticsEvent.Builder()
                .build("sticker_market_clicked")
        )
    }

}
