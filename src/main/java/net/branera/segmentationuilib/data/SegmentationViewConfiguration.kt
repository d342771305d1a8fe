package net.branera.segmentationuilib.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The segmentation view's configuration saved with its state; it holds no values of its own yet.
 */
class SegmentationViewConfiguration() : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SegmentationViewConfiguration> {
        override fun createFromParcel(source: Parcel) = SegmentationViewConfiguration()
        override fun newArray(size: Int): Array<SegmentationViewConfiguration?> = arrayOfNulls(size)
    }
}
