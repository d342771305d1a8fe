package app.keyboard

import net.branera.stickerlibdata.data.StickerCategory

/**
 * One tab of the sticker keyboard: a sticker category, or the ad tab shown to non-pro users.
 */
sealed class StickerKeyboardItem {

    data class CategoryItem(val category: StickerCategory, val isNew: Boolean) : StickerKeyboardItem()

    data class AdItem(val imageUrl: String) : StickerKeyboardItem()
}
