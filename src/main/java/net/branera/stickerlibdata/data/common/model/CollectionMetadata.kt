package net.branera.stickerlibdata.data.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Points a category at one of its sticker collections. exclusiveCountryCodes null or empty means
 * the collection is shown in every country.
 */
data class CollectionMetadata(
        val collectionId: Int,
        val collectionFolderName: String,
        val isNew: Boolean = false,
        val exclusiveCountryCodes: List<String>? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt() == 1,
            parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collectionId)
        parcel.writeString(collectionFolderName)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeStringList(exclusiveCountryCodes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CollectionMetadata> {
        override fun createFromParcel(parcel: Parcel): CollectionMetadata = CollectionMetadata(parcel)

        override fun newArray(size: Int): Array<CollectionMetadata?> = arrayOfNulls(size)
    }
}
