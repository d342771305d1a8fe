/*
 * Carries one drawn stroke (its path, width and brush type) across a Parcel, and writeToParcel and
 * createFromParcel must keep the same field order.
 */
package net.branera.maskeditlib.ui.view.data

import android.os.Parcel
import android.os.Parcelable

data class DrawingData(
    val path: SerializablePath,
    val strokeWidth: Float,
    val brushType: BrushType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(path)
        dest.writeFloat(strokeWidth)
        // The brush type is stored by enum name, so renaming a BrushType constant makes valueOf
        // throw when an existing parcel is read.
        dest.writeString(brushType.name)
    }

    companion object CREATOR : Parcelable.Creator<DrawingData> {
        override fun createFromParcel(parcel: Parcel): DrawingData {
            return DrawingData(
                parcel.readSerializable() as SerializablePath,
                parcel.readFloat(),
                BrushType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DrawingData?> {
            return arrayOfNulls(size)
        }
    }

}
