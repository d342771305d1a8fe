/*
 * Holds a picked sticker together with its category, collection id and premium flag.
 */
package app.sticker.collections

import net.branera.stickerlibdata.data.Sticker

data class SelectedStickerData(
        val categoryId: String,
        val collectionId: Int,
        val isPremium: Boolean,
        val sticker: Sticker
)
