/*
 * Pairs a filter id with an optional FilterValue and parcels them. The id goes in as a string,
 * then the value goes through writeParcelable, which also accepts null. The constructor reads them
 * back in that order, using this class's loader to resolve the FilterValue class.
 */
package net.branera.imagefilterlib

import android.os.Parcel
import android.os.Parcelable
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Stores a filter id with its optional value
 */
data class PresetFilter(
    val filterId: String,
    val filterValue: FilterValue? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(PresetFilter::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeParcelable(filterValue, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresetFilter> {
        override fun createFromParcel(parcel: Parcel): PresetFilter {
            return PresetFilter(parcel)
        }

        override fun newArray(size: Int): Array<PresetFilter?> {
            return arrayOfNulls(size)
        }
    }
}
