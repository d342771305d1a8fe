package net.branera.homepagelib.hints

import android.os.Parcel
import android.os.Parcelable

/**
 * A custom hint data class which allow list of this data
 * to be bundled in an parcelable collection
 */
data class HintsData(val hintHeader: String,
                     val hintDesc: String,
                     val hintImage: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order; createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hintHeader)
        parcel.writeString(hintDesc)
        parcel.writeInt(hintImage)
    }

    companion object CREATOR : Parcelable.Creator<HintsData> {
        override fun createFromParcel(parcel: Parcel): HintsData {
            // The !! assertions hold because header and description are non-null.
            return HintsData(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HintsData?> {
            return arrayOfNulls(size)
        }
    }
}
