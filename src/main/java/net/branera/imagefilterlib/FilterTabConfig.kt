/*
 * Holds which filter tabs are enabled and which one is selected, and serializes both into a
 * Parcel. Each tab is stored by its enum name: the selected tab first, then a count, then the
 * enabled names in list order. The Parcel constructor reads them back in exactly that sequence.
 */
package net.branera.imagefilterlib

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for filter tabs in ImageFilterFragment
 */
data class FilterTabConfig(
    /**
     * The currently selected tab
     */
    var selectedFilterTab: FilterTab,

    /**
     * List of enabled filter tabs
     */
    val enabledFilterTabs: List<FilterTab> = listOf(
        FilterTab.FILTER,
        FilterTab.GLITCH,
        FilterTab.OVERLAY,
        FilterTab.ADJUST
    )
) : Parcelable {
    /**
     * FilterTab.valueOf throws if a stored name matches no enum constant.
     */
    constructor(parcel: Parcel) : this(
        FilterTab.valueOf(parcel.readString()!!),
        mutableListOf<FilterTab>().apply {
            // The count written by writeToParcel says how many names follow. For the default list
            // it reads 4 and loops four times.
            val size = parcel.readInt()
            repeat(size) {
                add(FilterTab.valueOf(parcel.readString()!!))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedFilterTab.name)
        parcel.writeInt(enabledFilterTabs.size)
        enabledFilterTabs.forEach { tab ->
            parcel.writeString(tab.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterTabConfig> {
        override fun createFromParcel(parcel: Parcel): FilterTabConfig {
            return FilterTabConfig(parcel)
        }

        override fun newArray(size: Int): Array<FilterTabConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Creates a default instance with all tabs enabled
         */
        fun createDefault(): FilterTabConfig {
            // Selects FILTER and keeps the default list of four enabled tabs.
            return FilterTabConfig(FilterTab.FILTER)
        }
    }
}
