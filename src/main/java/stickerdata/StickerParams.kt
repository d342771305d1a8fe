package stickerdata

import android.graphics.Bitmap

/**
 * A sticker's decoded image, ready to be placed.
 */
data class StickerParams(val data: Bitmap)
