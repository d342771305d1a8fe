/*
 * Keeps a list of string IDs as one JSON string under a single key in a private SharedPreferences
 * file, written and read with Gson. Reading gives an empty list when the key is missing or the
 * JSON cannot be parsed. Writing skips empty lists and logs serialization errors instead of
 * throwing. isFetchedBefore only checks that a non-empty string is stored, so it can be true even
 * when getFetchedIds falls back to an empty list.
 */
package net.branera.segmentationuilib.views.spiral.japper.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errorreporting.ErrorLogger

class ShapeDataPreferences(
    appContext: Context
) {
    private val shapeDataPreferences: SharedPreferences =
        appContext.getSharedPreferences(
            SHAPE_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

    private val gson = Gson()

    fun getFetchedIds(): MutableList<String> {
        val jsonListString = shapeDataPreferences.getString(KEY_FETCHED_IDS, null) ?: return mutableListOf()
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
            // would otherwise lose, so Gson can build a list of strings.
            gson.fromJson(jsonListString, listType)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    fun isFetchedBefore(): Boolean {
        val jsonListString = shapeDataPreferences.getString(KEY_FETCHED_IDS, null)
        return !(jsonListString.isNullOrEmpty())
    }

    fun setFetchedIds(ids: List<String>) {
        // An empty list never overwrites the stored value, so this method cannot clear the
        // previously saved IDs.
        if (ids.isEmpty()) return
        try {
            val jsonListString = gson.toJson(ids)
            // apply commits to disk in the background, but later reads through the same
            // preferences see the new string at once.
            shapeDataPreferences.edit().putString(KEY_FETCHED_IDS, jsonListString).apply()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    companion object {
        private const val SHAPE_PREFERENCES_NAME = "SHAPE_PREFERENCES_NAME"
        private const val KEY_FETCHED_IDS = "KEY_FETCHED_IDS"
    }
}
