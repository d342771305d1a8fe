package net.branera.imagetransformlib.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * What the transform fragment keeps across recreation: the selected transformation mode. A fresh
 * state starts on the horizontal mode, like the view model.
 */
class ImageFragmentSavedState(
    private var transformationType: TransformationType = TransformationType.HORIZONTAL
) : Parcelable {

    fun getTransformationType(): TransformationType = transformationType

    fun updateTransformationType(type: TransformationType) {
        transformationType = type
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by constant name, as TransformationType's doc says.
        dest.writeString(transformationType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageFragmentSavedState> {
        override fun createFromParcel(source: Parcel): ImageFragmentSavedState =
            ImageFragmentSavedState(
                source.readString()?.let { TransformationType.valueOf(it) } ?: TransformationType.HORIZONTAL
            )

        override fun newArray(size: Int): Array<ImageFragmentSavedState?> = arrayOfNulls(size)
    }
}
