package ui.scroll

import app.sticker.collection.StickerIds
import scroll.FastSelectionItem

/**
 * Fast selection tabs of the emoji category, in the order of its collections: faces, animals,
 * food, activity, travel, objects, symbols and flags. Each tab shows the first emoji of its
 * collection.
 */
object FastSelectionItems {

    fun create(): List<FastSelectionItem> = listOf(
        FastSelectionItem(StickerIds.emojis_face_sticker_1),
        FastSelectionItem(StickerIds.emojis_animals_nature_sticker_1),
        FastSelectionItem(StickerIds.emojis_food_drink_sticker_1),
        FastSelectionItem(StickerIds.emojis_activity_sticker_1),
        FastSelectionItem(StickerIds.emojis_travel_places_sticker_1),
        FastSelectionItem(StickerIds.emojis_objects_sticker_1),
        FastSelectionItem(StickerIds.emojis_symbols_sticker_1),
        FastSelectionItem(StickerIds.emojis_flags_sticker_1)
    )
}
