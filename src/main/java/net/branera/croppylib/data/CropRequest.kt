package net.branera.croppylib.data

import android.os.Parcel
import android.os.Parcelable
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * How a crop screen is opened: which aspect ratios it offers and whether their list is shown,
 * whether the frame zooms to fit, whether a shape preview is drawn, whether rotation and a free
 * frame are allowed, and whether the crop is applied to the bitmap when confirmed. It is passed in
 * the fragment's arguments, so it is Parcelable.
 */
data class CropRequest(
    val allowedAspectRatioList: List<AspectRatio> = AspectRatio.values().toList(),
    val aspectRatioEnabled: Boolean = true,
    val autoZoomEnable: Boolean = true,
    val useShapePreview: Boolean = false,
    val enableRotation: Boolean = false,
    val freeForm: Boolean = true,
    val applyOperation: Boolean = true
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Aspect ratios travel by constant name.
        dest.writeStringList(allowedAspectRatioList.map { it.name })
        dest.writeInt(if (aspectRatioEnabled) 1 else 0)
        dest.writeInt(if (autoZoomEnable) 1 else 0)
        dest.writeInt(if (useShapePreview) 1 else 0)
        dest.writeInt(if (enableRotation) 1 else 0)
        dest.writeInt(if (freeForm) 1 else 0)
        dest.writeInt(if (applyOperation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropRequest> {
        override fun createFromParcel(source: Parcel): CropRequest {
            val names = ArrayList<String>()
            source.readStringList(names)
            return CropRequest(
                allowedAspectRatioList = names.map { AspectRatio.valueOf(it) },
                aspectRatioEnabled = source.readInt() == 1,
                autoZoomEnable = source.readInt() == 1,
                useShapePreview = source.readInt() == 1,
                enableRotation = source.readInt() == 1,
                freeForm = source.readInt() == 1,
                applyOperation = source.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<CropRequest?> = arrayOfNulls(size)
    }
}
