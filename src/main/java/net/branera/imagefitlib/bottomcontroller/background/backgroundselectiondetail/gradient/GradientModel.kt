/*
 * Holds a gradient background (orientation, start and end colour, name) and flattens it into a
 * Parcel and rebuilds it from one. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import background.BackgroundModel

data class GradientModel(
    val orientation: GradientDrawable.Orientation,
    val startColor: Int,
    val endColor: Int,
    val name: String
) : BackgroundModel , Parcelable {
    /**
     * Orientation travels as its enum name and is turned back with valueOf. A null string fails
     * the !! and throws, and so does an unknown name.
     */
    constructor(parcel: Parcel) : this(
        GradientDrawable.Orientation.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orientation.name)
        parcel.writeInt(startColor)
        parcel.writeInt(endColor)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradientModel> {
        override fun createFromParcel(parcel: Parcel): GradientModel {
            return GradientModel(parcel)
        }

        override fun newArray(size: Int): Array<GradientModel?> {
            return arrayOfNulls(size)
        }
    }
}
