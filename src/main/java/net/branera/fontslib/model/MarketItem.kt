/*
 * Describes a font market group and parcels itself by hand in a fixed order: four strings, the
 * enum name, the id list, then the fonts. As a data class, its equality and hashCode cover every
 * constructor property, including the mutable fontItemList, so changing that list changes both.
 */
package net.branera.fontslib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A font market group. marketGroupItemIds names its fonts by id; fontItemList holds the matching
 * fonts once they are linked.
 */
data class MarketItem(
    val marketGroupId: String,
    val marketGroupName: String,
    val marketGroupPreviewImage: String,
    val marketDetailCoverImage: String,
    val marketAvailableType: AvailableType,
    val marketGroupItemIds: List<String>,
    var fontItemList: MutableList<FontItem> = ArrayList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(marketGroupId)
        dest.writeString(marketGroupName)
        dest.writeString(marketGroupPreviewImage)
        dest.writeString(marketDetailCoverImage)
        dest.writeString(marketAvailableType.name)
        dest.writeStringList(marketGroupItemIds)
        // Each FontItem is written through its own writeToParcel, so typefaces are not carried
        // across.
        dest.writeTypedList(fontItemList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketItem> = object : Parcelable.Creator<MarketItem> {
            // Each !! throws NullPointerException if the parcel holds null where a value is
            // required, for example a missing list.
            override fun createFromParcel(parcel: Parcel): MarketItem {
                // Reads in the order writeToParcel wrote.
                return MarketItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AvailableType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()!!,
                    parcel.createTypedArrayList(FontItem.CREATOR)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MarketItem?>(size)
        }
    }
}
