/*
 * Parcelable request for an image effect, carrying an optional alpha, an effect id and a matrix
 * array. It uses the same parcel layout as ImageFxFragmentSavedState: presence flag, alpha if
 * present, id, then array. As a data class, its generated equals and hashCode compare matrixValues
 * by reference, not by content.
 */
package net.branera.imagefxlib

import android.os.Parcel
import android.os.Parcelable

data class ImageFxRequestData(
        val alpha: Int?,
        var fxId: String?,
        val matrixValues: FloatArray?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional alpha value
        if (alpha == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // alpha is a val, so the null check smart-casts it to Int here.
            parcel.writeInt(alpha)
        }
        parcel.writeString(fxId)
        parcel.writeFloatArray(matrixValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageFxRequestData> {
        override fun createFromParcel(parcel: Parcel): ImageFxRequestData {
            return ImageFxRequestData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.createFloatArray())
        }

        override fun newArray(size: Int): Array<ImageFxRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
