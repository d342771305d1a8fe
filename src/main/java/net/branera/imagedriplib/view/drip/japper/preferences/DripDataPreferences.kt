package net.branera.imagedriplib.view.drip.japper.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * This class is used to store the fetched drip ids in the shared preferences.
 *
 * @param appContext The application's [Context].
 */
class DripDataPreferences(appContext: Context) {
    /**
     * The file is opened in private mode, so only this app can read the stored ids.
     */
    private val dripDataPreferences = appContext.getSharedPreferences(DRIP_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Set the fetched ids.
     *
     * @param ids The fetched ids.
     */
    fun setFetchedIds(ids: MutableList<String>) {
        // The list is kept as one JSON string under a single key.
        val list2String = gson.toJson(ids)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getFetchedIds() sees the new list.
        dripDataPreferences.edit().putString(KEY_FETCHED_IDS, list2String).apply()
    }

    /**
     * Get the fetched ids.
     *
     * @return The list holding the fetched ids, or an empty list if none are stored or they cannot be read.
     */
    fun getFetchedIds(): MutableList<String> {
        // An absent key yields a fresh empty list instead of null.
        val result = dripDataPreferences.getString(KEY_FETCHED_IDS, null) ?: return mutableListOf()
        return try {
            // Any parse failure from malformed stored JSON falls through to the empty list below.
            gson.fromJson(result, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Check whether the fetched ids list has been stored and is not empty.
     *
     * @return True if the fetched ids list has been populated already, false otherwise.
     */
    fun isFetchedBefore(): Boolean {
        // Only the raw stored string is tested here; the JSON is not decoded.
        val fetchedIds = dripDataPreferences.getString(KEY_FETCHED_IDS, null)
        return !fetchedIds.isNullOrEmpty()
    }


    companion object {
        private const val DRIP_PREFERENCES_NAME = "DRIP_PREFERENCES_NAME"
        private const val KEY_FETCHED_IDS = "KEY_FETCHED_IDS"
    }
}
