/*
 * Turns a category's CollectionMetadata list into json text and back, so that Room can keep it in
 * one TEXT column.
 */
package net.branera.stickerlibdata.data.db.category

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.branera.stickerlibdata.data.common.model.CollectionMetadata

/**
 * Stores a category's collection list as json text.
 */
class CollectionMetadataTypeConverter {

    @TypeConverter
    fun metadataListToJson(metadataList: MutableList<CollectionMetadata>): String = Gson().toJson(metadataList)

    @TypeConverter
    fun jsonToMetadataList(json: String): MutableList<CollectionMetadata> {
        val listType = object : TypeToken<List<CollectionMetadata>>() {}.type
        // The TypeToken keeps the element type that erasure drops, so Gson builds
        // CollectionMetadata objects; json that parses to null gives an empty list.
        return Gson().fromJson<MutableList<CollectionMetadata>>(json, listType) ?: mutableListOf()
    }
}
