package net.branera.stickerlibdata.data.remote.model

/**
 * A collection as the sticker service sends it (collection/<folder>/<id>.json).
 * availableAppTypes may be missing from the json and so be null.
 */
data class RemoteStickerCollection(
        val collectionId: Int,
        val isPremium: Boolean,
        val collectionName: String,
        val collectionStickers: List<RemoteSticker>,
        val availableAppTypes: MutableList<String>?,
        val localeNames: MutableList<LocaleName>
) {

    /**
     * True for the placeholder that stands in for a collection that could not be fetched.
     */
    val isEmpty: Boolean
        get() = collectionId == -1

    companion object {
        fun empty(): RemoteStickerCollection =
                RemoteStickerCollection(-1, false, "", emptyList(), mutableListOf(), mutableListOf())
    }
}
