/*
 * Carries three ad switches for the image filter screen and flattens them into a Parcel.
 * writeToParcel and the Parcel constructor must handle the three flags in the same order, one byte
 * each.
 */
package net.branera.imagefilterlib

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for ads in ImageFilterFragment
 */
data class FilterAdsConfig(
    /**
     * Whether to show the banner ad
     */
    val showBanner: Boolean = true,

    /**
     * Whether to show the "No Ads" button
     */
    val noAdsButtonVisible: Boolean = false,

    /**
     * Ad setting for export
     */
    val showExport: Boolean = false
) : Parcelable {
    /**
     * Reads the bytes in write order, and any nonzero byte becomes true. A 1 written by
     * writeToParcel therefore restores as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showBanner) 1 else 0)
        parcel.writeByte(if (noAdsButtonVisible) 1 else 0)
        parcel.writeByte(if (showExport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterAdsConfig> {
        override fun createFromParcel(parcel: Parcel): FilterAdsConfig {
            return FilterAdsConfig(parcel)
        }

        override fun newArray(size: Int): Array<FilterAdsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
