/*
 * Models a filter's adjustable value as one of two parcelable shapes: a progress reading paired
 * with its own maximum, or a lone float. Each subtype writes its floats to a Parcel, and its
 * CREATOR reads them back in the same order. copy makes a fresh instance of the same shape with
 * the same numbers.
 */
package net.branera.imagefilterlib.ui

import android.os.Parcel
import android.os.Parcelable

sealed class FilterValue : Parcelable {
    class Progress(val progress: Float = 0f, val max: Float = 100f) : FilterValue() {
        override fun describeContents(): Int {
            return 0;
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(progress)
            dest.writeFloat(max)
        }

        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress {
                // Kotlin evaluates arguments left to right, so the first float read becomes
                // progress and the second becomes max, matching the order writeToParcel used;
                // swapping either side would exchange the two values.
                return Progress(parcel.readFloat(), parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Single(val value: Float) : FilterValue() {
        override fun describeContents(): Int {
            return 0;
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(value)
        }

        companion object CREATOR : Parcelable.Creator<Single> {
            override fun createFromParcel(parcel: Parcel): Single {
                return Single(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Single?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun copy(): FilterValue {
        return when (this) {
            is Progress -> return Progress(progress, max)
            is Single -> return Single(value)
        }
    }
}
