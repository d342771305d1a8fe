/*
 * Room type converters that store the entity's list fields as JSON text through Gson and rebuild
 * them on read. Each list type has a pair of methods: one serialises the list, and the other
 * parses the JSON back with a TypeToken that carries the element type. A new Gson instance is made
 * on every call.
 */
package net.branera.stickerlibdata.data.db.collection

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.branera.stickerlibdata.data.remote.model.LocaleName

class StickerCollectionTypeConverter {

    @TypeConverter
    fun stringListToJson(stringList: MutableList<String>): String {
        return Gson().toJson(stringList)
    }

    @TypeConverter
    fun stickerListToJson(stickerList: MutableList<LocalSticker>): String {
        return Gson().toJson(stickerList)
    }

    @TypeConverter
    fun localNameListToJson(localeNameList: MutableList<LocaleName>): String {
        return Gson().toJson(localeNameList)
    }


    @TypeConverter
    fun jsonToStringList(json: String): MutableList<String> {
        // The anonymous TypeToken subclass keeps List<String> at runtime despite generic erasure.
        // For a List type Gson builds an ArrayList, which satisfies the MutableList return type.
        val turnsType = object : TypeToken<List<String>>() {}.type

        return Gson().fromJson(json, turnsType)
    }


    @TypeConverter
    fun jsonToStickerList(json: String): MutableList<LocalSticker> {
        // Without this token Gson would not know the element class and would not build
        // LocalSticker objects.
        val turnsType = object : TypeToken<List<LocalSticker>>() {}.type

        return Gson().fromJson(json, turnsType)
    }


    @TypeConverter
    fun jsonToLocaleNameList(json: String): MutableList<LocaleName> {
        val turnsType = object : TypeToken<List<LocaleName>>() {}.type

        return Gson().fromJson(json, turnsType)
    }
}
