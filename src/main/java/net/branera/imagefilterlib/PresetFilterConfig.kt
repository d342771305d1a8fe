/*
 * Records the chosen preset for the filter, glitch and overlay tabs plus a list of adjust presets,
 * serializes them, and picks which tab to open. Each single preset is written as a 1 or 0 presence
 * flag, followed by its fields when present. The adjust list is written as a count followed by its
 * items, and the Parcel constructor mirrors that order exactly.
 */
package net.branera.imagefilterlib

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for preset filters in ImageFilterFragment
 */
data class PresetFilterConfig(
    val filterPreset: PresetFilter? = null,
    val glitchPreset: PresetFilter? = null,
    val overlayPreset: PresetFilter? = null,
    val adjustPresetList: MutableList<PresetFilter> = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PresetFilter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PresetFilter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PresetFilter.CREATOR.createFromParcel(parcel) else null,
        mutableListOf<PresetFilter>().apply {
            // The count tells how many PresetFilter records follow; 0 leaves the list empty.
            val size = parcel.readInt()
            repeat(size) {
                add(PresetFilter.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns Unit, not null, after writing, so the elvis branch runs only when the preset
        // itself is null.
        filterPreset?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        glitchPreset?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        overlayPreset?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeInt(adjustPresetList.size)
        adjustPresetList.forEach { preset ->
            preset.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null preset counts as empty, as does one whose filterId is the empty string.
     */
    fun isPresetEmpty(presetFilter: PresetFilter?): Boolean {
        return (presetFilter?.filterId ?: "") == ""
    }

    /**
     * Returns the tab of the only preset that has a value, or defaultTab otherwise
     */
    fun selectActiveTab(defaultTab: FilterTab): FilterTab {
        // Exactly one of the three single presets must be non-empty to pick a tab, and the adjust
        // list is never consulted. For example, filter set with glitch and overlay null gives
        // FILTER. Filter and glitch both set falls to defaultTab, as do all three empty.
        return when {
            !isPresetEmpty(filterPreset) && isPresetEmpty(glitchPreset) && isPresetEmpty(overlayPreset) -> {
                FilterTab.FILTER
            }
            isPresetEmpty(filterPreset) && !isPresetEmpty(glitchPreset) && isPresetEmpty(overlayPreset) -> {
                FilterTab.GLITCH
            }
            isPresetEmpty(filterPreset) && isPresetEmpty(glitchPreset) && !isPresetEmpty(overlayPreset) -> {
                FilterTab.OVERLAY
            }
            else -> {
                defaultTab
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PresetFilterConfig> {
        override fun createFromParcel(parcel: Parcel): PresetFilterConfig {
            return PresetFilterConfig(parcel)
        }

        override fun newArray(size: Int): Array<PresetFilterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
