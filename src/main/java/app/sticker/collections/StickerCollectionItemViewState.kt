/*
 * Pairs one sticker with the preview size used to draw it.
 */
package app.sticker.collections

import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.branera.stickerlibdata.data.Sticker

data class StickerCollectionItemViewState(
        val sticker: Sticker,
        val imagePreviewSize: ImagePreviewSize
)
