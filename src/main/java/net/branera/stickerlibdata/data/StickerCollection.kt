package net.branera.stickerlibdata.data

/**
 * A set of stickers shown under one header in a category. Placeholders use collectionId -1.
 */
interface StickerCollection {
    val collectionId: Int
    val isPremium: Boolean

    /**
     * True for the placeholder returned while nothing is loaded yet.
     */
    val isEmpty: Boolean
        get() = collectionId == -1
}
