/*
 * Describes a plain colour background as a hex colour string, white by default. It is parcelled as
 * that single string, and a null string read back fails the !! and throws.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor

import android.os.Parcel
import android.os.Parcelable
import background.BackgroundModel

data class SingleColorModel(val colorHex : String = "#ffffff") : Parcelable, BackgroundModel{
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorHex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleColorModel> {
        override fun createFromParcel(parcel: Parcel): SingleColorModel {
            return SingleColorModel(parcel)
        }

        override fun newArray(size: Int): Array<SingleColorModel?> {
            return arrayOfNulls(size)
        }
    }
}
