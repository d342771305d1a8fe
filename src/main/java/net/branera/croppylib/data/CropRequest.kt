package net.branera.croppylib.data

import android.os.Parcel
import android.os.Parcelable
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * What the crop screen offers. allowedAspectRatioList limits the ratio bar; with a single ratio
 * that ratio is applied at once. aspectRatioEnabled shows the ratio bar at all. autoZoomEnable
 * lets the crop view fit the crop frame to the view. useShapePreview draws the frame as a
 * circle preview instead of the grid.
 */
data class CropRequest(
    val autoZoomEnable: Boolean = true,
    val allowedAspectRatioList: List<AspectRatio> = AspectRatio.values().toList(),
    val useShapePreview: Boolean = false,
    val aspectRatioEnabled: Boolean = true
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        ArrayList<String>().also { parcel.readStringList(it) }.map { AspectRatio.valueOf(it) },
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (autoZoomEnable) 1 else 0)
        parcel.writeStringList(allowedAspectRatioList.map { it.name })
        parcel.writeInt(if (useShapePreview) 1 else 0)
        parcel.writeInt(if (aspectRatioEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropRequest> {
            override fun createFromParcel(parcel: Parcel): CropRequest = CropRequest(parcel)
            override fun newArray(size: Int): Array<CropRequest?> = arrayOfNulls(size)
        }
    }
}
