/*
 * Bundles the preset, tab and ads configurations into one Parcelable. The first two are written
 * inline through their own writeToParcel, while the ads config goes through writeParcelable, which
 * also records its class. createFromParcel must read them back in the same order and by the same
 * means.
 */
package net.branera.imagefilterlib

import android.os.Parcel
import android.os.Parcelable

/**
 * Saved state of ImageFilterFragment
 */
data class ImageFilterFragmentSavedState(
    /**
     * The currently applied filter presets
     */
    val presetFilterConfig: PresetFilterConfig,

    /**
     * The currently active filter tab configuration
     */
    val filterTabConfig: FilterTabConfig,

    /**
     * The ads configuration
     */
    val filterAdsConfig: FilterAdsConfig
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        presetFilterConfig.writeToParcel(parcel, flags)
        filterTabConfig.writeToParcel(parcel, flags)
        // writeParcelable puts the class name ahead of the fields, so the read side must use
        // readParcelable with a class loader, not FilterAdsConfig's constructor directly.
        parcel.writeParcelable(filterAdsConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageFilterFragmentSavedState> {
        override fun createFromParcel(parcel: Parcel): ImageFilterFragmentSavedState {
            return ImageFilterFragmentSavedState(
                PresetFilterConfig.CREATOR.createFromParcel(parcel),
                FilterTabConfig.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<FilterAdsConfig>(ImageFilterFragmentSavedState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ImageFilterFragmentSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
