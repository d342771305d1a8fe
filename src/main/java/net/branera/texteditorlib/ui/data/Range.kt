/*
 * Holds a start and end float and lets Android pass them through a Parcel, written and read back
 * in that order.
 */
package net.branera.texteditorlib.ui.data

import android.os.Parcel
import android.os.Parcelable

data class Range(
    val start: Float,
    val end: Float
) : Parcelable {

    class RangeCreator : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            // Kotlin evaluates arguments left to right, so the first float read becomes start,
            // matching writeToParcel.
            return Range(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RangeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(start)
        dest.writeFloat(end)
    }
}
