/*
 * Holds a category id, its collection metadata list, a display type and a grid span count as one
 * Parcelable argument set. writeToParcel and the parcel constructor handle the four fields in the
 * same fixed order.
 */
package net.branera.stickerkeyboardlib.ui.keyboard.collections.model

import android.os.Parcel
import android.os.Parcelable
import net.branera.stickerlibdata.data.common.model.CollectionMetadata

data class CollectionFragmentArguments(
        val categoryId: String,
        val collectionMetadataList: List<CollectionMetadata>,
        val displayType: String,
        val spanCount: Int
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side would misread
     * fields. A null string becomes "" and a null list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: ArrayList<CollectionMetadata>(),
            parcel.readString() ?: "",
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android framework looks up a Parcelable's creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CollectionFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): CollectionFragmentArguments {
            return CollectionFragmentArguments(parcel)
        }

        override fun newArray(size: Int): Array<CollectionFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
