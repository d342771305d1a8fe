package net.branera.stickerlibdata.data.remote.model

/**
 * A sticker of a fetched collection, still to be downloaded from stickerUrl.
 */
data class RemoteSticker(
        val stickerUrl: String
)
