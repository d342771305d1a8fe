/*
 * Holds the drip editor's choices: a background id, a drip id, a segmentation type and an optional
 * colour. It is a Parcelable value with field-by-field equality. It is built from deep-link data
 * or as an empty default, compared with equals or isDifferentFrom, and written to and rebuilt from
 * a Parcel through ParcelCreator, whose reads must follow the order of writeToParcel.
 */
package net.branera.imagedriplib

import android.os.Parcel
import android.os.Parcelable

import app.drip3.toSegmentationType

import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagedriplib.view.drip.colorpicker.DripColor

class DripEditFragmentSavedState(
    var backgroundId: String?,
    var dripId: String?,
    var dripSegmentationType: DripSegmentationType,
    var dripColor: DripColor?
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DripEditFragmentSavedState) return false

        if (backgroundId != other.backgroundId) return false
        if (dripId != other.dripId) return false
        if (dripSegmentationType != other.dripSegmentationType) return false
        if (dripColor != other.dripColor) return false

        return true
    }

    /** Despite its name, true when the four fields match (or other is null). */
    fun isDifferentFrom(other: DripEditFragmentSavedState?): Boolean {
        if (other == null) return true

        if (backgroundId != other.backgroundId) return false
        if (dripId != other.dripId) return false
        if (dripSegmentationType != other.dripSegmentationType) return false
        if (dripColor != other.dripColor) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual multiplier of 31, with null fields
     * counting as 0, so equal states always hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundId?.hashCode() ?: 0
        result = 31 * result + (dripId?.hashCode() ?: 0)
        result = 31 * result + dripSegmentationType.hashCode()
        result = 31 * result + (dripColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DripEditFragmentSavedState(backgroundId=$backgroundId, dripId=$dripId, dripSegmentationType=$dripSegmentationType, dripColor=$dripColor)"
    }

    /**
     * The write order is two nullable strings, then the segmentation type's constant name, then a
     * 0/1 presence flag, followed by the colour only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundId)
        parcel.writeString(dripId)
        parcel.writeString(dripSegmentationType.name)
        dripColor.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DripEditFragmentSavedState> = ParcelCreator()

        /**
         * The colour is always null here; only the ids and the type come from the link.
         */
        fun fromDeepLinkData(deepLinkData: DeepLinkResult.DripDeepLinkData): DripEditFragmentSavedState {
            return DripEditFragmentSavedState(
                backgroundId = deepLinkData.backgroundId,
                dripId = deepLinkData.dripId,
                dripSegmentationType = deepLinkData.dripType.toSegmentationType(),
                dripColor = null
            )
        }

        /**
         * Uses whatever defaults the no-argument constructor of DripDeepLinkData supplies.
         */
        fun empty(): DripEditFragmentSavedState {
            return fromDeepLinkData(DeepLinkResult.DripDeepLinkData())
        }
    }

    internal class ParcelCreator : Parcelable.Creator<DripEditFragmentSavedState> {
        override fun createFromParcel(parcel: Parcel): DripEditFragmentSavedState {
            return DripEditFragmentSavedState(
                backgroundId = parcel.readString(),
                dripId = parcel.readString(),
                dripSegmentationType = DripSegmentationType.valueOf(parcel.readString()!!),
                dripColor = if (parcel.readInt() == 0) null else DripColor.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DripEditFragmentSavedState?> = arrayOfNulls(size)
    }
}
