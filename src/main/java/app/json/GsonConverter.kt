package app.json

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Turns JSON text into an object of the asked class with the given Gson, so the Gson's adapters
 * (for example a polymorphic filter list) apply.
 */
class GsonConverter(private val gson: Gson) {

    /**
     * Null when the text is not valid JSON for classType, or is JSON null.
     */
    fun <T> fromJson(json: String, classType: Class<T>): T? {
        return try {
            gson.fromJson(json, classType)
        } catch (e: JsonParseException) {
            null
        }
    }
}
