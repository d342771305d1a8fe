/*
 * Parcelable snapshot of segmentation screen choices: background and spiral ids, a segmentation
 * type, optional blur and motion flags, and two file paths. writeToParcel and CREATOR must keep
 * the same field order, because the parcel has no field names. fromDeepLink builds a snapshot from
 * deep-link data, and createDefault does the same from default deep-link data. equalsExceptType
 * compares every field except segmentationType.
 */
package net.branera.segmentationuilib

import android.os.Parcel
import android.os.Parcelable

import mapper.SegmentationTypeMapper
import net.branera.deeplinklib.model.DeepLinkResult

data class SegmentationFragmentSavedState(
    var backgroundId: String?,
    var spiralId: String?,
    var segmentationType: SegmentationType,
    val hasBlur: Boolean?,
    val hasMotion: Boolean?,
    var customBgCroppedPath: String?,
    var selectedGalleryPhotoPath: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundId)
        parcel.writeString(spiralId)
        // The enum is stored by name, and valueOf on read throws if that name no longer exists in
        // SegmentationType.
        parcel.writeString(segmentationType.name)
        // Nullable flags are written as a presence marker followed by the value
        if (hasBlur == null) {
            // Encoding per flag: null writes a single 0, true writes 1 then 1, and false writes 1
            // then 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasBlur!!) 1 else 0)
        }
        if (hasMotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMotion!!) 1 else 0)
        }
        parcel.writeString(customBgCroppedPath)
        parcel.writeString(selectedGalleryPhotoPath)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentationFragmentSavedState> {
            override fun createFromParcel(source: Parcel): SegmentationFragmentSavedState {
                return SegmentationFragmentSavedState(
                    source.readString(),
                    source.readString(),
                    SegmentationType.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SegmentationFragmentSavedState?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDeepLink(deepLinkData: DeepLinkResult.SegmentationDeepLinkData): SegmentationFragmentSavedState {
            return SegmentationFragmentSavedState(
                backgroundId = deepLinkData.backgroundId ?: "-1",
                spiralId = deepLinkData.spiralId,
                segmentationType = SegmentationTypeMapper.map(deepLinkData.segmentationType),
                hasBlur = deepLinkData.hasBlur,
                hasMotion = deepLinkData.hasMotion,
                customBgCroppedPath = null,
                selectedGalleryPhotoPath = null
            )
        }

        fun createDefault(): SegmentationFragmentSavedState {
            return fromDeepLink(DeepLinkResult.SegmentationDeepLinkData())
        }
    }

    /**
     * Returns false for null; segmentationType is left out of the comparison on purpose, unlike
     * the data-class equals.
     */
    fun equalsExceptType(other: SegmentationFragmentSavedState?): Boolean {
        if (other == null) {
            return false
        }
        return this.backgroundId == other.backgroundId &&
                this.spiralId == other.spiralId &&
                this.hasBlur == other.hasBlur &&
                this.hasMotion == other.hasMotion &&
                this.customBgCroppedPath == other.customBgCroppedPath &&
                this.selectedGalleryPhotoPath == other.selectedGalleryPhotoPath
    }

}
