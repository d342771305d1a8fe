package net.branera.duotonelib.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable data holding an item id
 */
data class DuoToneRequestData(
    /**
     * The itemId of the item
     */
    var itemId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds just one nullable string, and createFromParcel must read it back in the
        // same order.
        dest.writeString(itemId)
    }

    /**
     * Creates [DuoToneRequestData] instances from a parcel
     */
    class DuoToneRequestDataCreator : Parcelable.Creator<DuoToneRequestData> {
        override fun createFromParcel(source: Parcel): DuoToneRequestData {
            return DuoToneRequestData(
                source.readString()
            )
        }

        /**
         * Slots start as null, which is why the array type is nullable.
         */
        override fun newArray(size: Int): Array<DuoToneRequestData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The parcelable creator of [DuoToneRequestData]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DuoToneRequestData> = DuoToneRequestDataCreator()
    }
}
