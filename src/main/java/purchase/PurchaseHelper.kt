package purchase

interface PurchaseHelper {
    /**
     * Whether the premium sticker collection with this id is unlocked for the user.
     */
    fun isDownloaded(id: Int): Boolean
}
