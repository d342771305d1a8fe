/*
 * Stores the sticker keyboard's update timestamps and per-collection "seen" flags in one private
 * SharedPreferences file. The service and market times each use a single fixed key. Per-collection
 * values use a prefix plus the collection id. Reads return 0 or false when a key is absent. Every
 * write goes through apply(), so it is not flushed to disk before the method returns.
 */
package net.branera.stickerlibdata.data.preferences

import android.content.Context

class StickerKeyboardPreferences(context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "StickerKetboardPreferences"


        private const val KEY_SERVICE_UPDATE_TIME = "KEY_SERVICE_UPDATE_TIME"
        private const val KEY_MARKET_SERVICE_UPDATE_TIME = "KEY_MARKET_SERVICE_UPDATE_TIME"
        /**
         * The two prefixes differ, so collection 5 gets the separate keys "KEY_COLLECTION_5" and
         * "KEY_SEEN_COLLECTION_5".
         */
        private const val KEY_COLLECTION_UPDATE_TIME_PREFIX = "KEY_COLLECTION_"

        private const val KEY_COLLECTION_SEEN_PREFIX = "KEY_SEEN_COLLECTION_"
    }

    /**
     * Keeping the application context means this instance does not hold on to an Activity context
     * passed in.
     */
    private val appContext = context.applicationContext
    private val sharedPref = appContext.getSharedPreferences(
        PREFERENCES_NAME + "net.branera.stickerlibdata",
        Context.MODE_PRIVATE
    )


    /**
     * Returns 0 if the time was never set, or after a clear.
     */
    fun getServiceUpdateTime() = sharedPref.getLong(KEY_SERVICE_UPDATE_TIME, 0)

    fun setServiceUpdateTime(utc: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_SERVICE_UPDATE_TIME, utc)
        editor.apply()
    }

    fun clearServiceUpdateTime() {
        val editor = sharedPref.edit()
        editor.remove(KEY_SERVICE_UPDATE_TIME)
        editor.apply()
    }

    fun getMarketServiceUpdateTime() = sharedPref.getLong(KEY_MARKET_SERVICE_UPDATE_TIME, 0)

    fun setMarketServiceUpdateTime(utc: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_MARKET_SERVICE_UPDATE_TIME, utc)
        editor.apply()
    }

    fun getCollectionUpdateTime(collectionId: Int) =
        sharedPref.getLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, 0)

    fun setCollectionUpdateTime(collectionId: Int, utc: Long) {
        val editor = sharedPref.edit()
        // The string template builds the same key as the + concatenation used in the getter and in
        // clearCollectionUpdateTime.
        editor.putLong("$KEY_COLLECTION_UPDATE_TIME_PREFIX$collectionId", utc)
        editor.apply()
    }

    fun clearCollectionUpdateTime(collectionId: Int) {
        val editor = sharedPref.edit()
        editor.remove(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId)
        editor.apply()
    }

    /**
     * Wipes every key in the file, including the market time and the seen flags, neither of which
     * has its own clear method.
     */
    fun clearAllData() {
        val editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Stays false until setNewCollectionSeen is called, and only clearAllData resets it.
     */
    fun isNewCollectionSeen(collectionId: Int) = sharedPref.getBoolean(
        KEY_COLLECTION_SEEN_PREFIX + collectionId,
        false
    )

    fun setNewCollectionSeen(collectionId: Int) {
        val editor = sharedPref.edit()
        editor.putBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, true)
        editor.apply()
    }

}
