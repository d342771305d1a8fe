/*
 * Pairs a drawable resource id with a feature name and parcels them as an int followed by a
 * string.
 */
package net.branera.billinguilib.fragment.purchase

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class Feature(
        @DrawableRes val drawableRes: Int,
        val featureName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableRes)
        parcel.writeString(featureName)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class Creator : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            // Reads in write order: the int first, then the string. featureName is non-null, so
            // reading a null string fails at the !! assertion.
            return Feature(
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}
