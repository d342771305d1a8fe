package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns json text into objects with the given Gson.
 */
class GsonConverter(private val gson: Gson) {

    /**
     * Throws JsonSyntaxException when the text is not valid json for the type.
     */
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any): String = gson.toJson(value)
}
