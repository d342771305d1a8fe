/*
 * Sticker that pairs a source URL with a local file path.
 */
package net.branera.stickerlibdata.data.db.collection

import net.branera.stickerlibdata.data.Sticker

data class LocalSticker(
    var stickerUrl: String = "",
    var filePath: String? = ""
) : Sticker()
