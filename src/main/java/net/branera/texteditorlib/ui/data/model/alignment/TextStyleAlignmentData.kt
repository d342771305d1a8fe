/*
 * Parcelable value for line alignment and spacing. It writes the alignment as its ordinal and
 * reads it back by indexing AlignmentType.values(), so both sides need the same enum order.
 */
package net.branera.texteditorlib.ui.data.model.alignment

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.ui.view.alignment.AlignmentType

/**
 * Alignment and spacing of the text lines. letterSpacing is in ems, as Paint takes it, and
 * lineSpacing multiplies the line height.
 */
data class TextStyleAlignmentData(
    val alignment: AlignmentType = AlignmentType.CENTER,
    val letterSpacing: Float = 0f,
    val lineSpacing: Float = 1f
) : Parcelable {

    /**
     * Concatenates the values with no separator; the defaults give "CENTER0.01.0".
     */
    fun summarize() = "$alignment$letterSpacing$lineSpacing"

    class TextStyleAlignmentDataCreator : Parcelable.Creator<TextStyleAlignmentData> {
        override fun createFromParcel(parcel: Parcel): TextStyleAlignmentData {
            // Reads in the order writeToParcel writes; an out-of-range ordinal throws
            // ArrayIndexOutOfBoundsException.
            return TextStyleAlignmentData(
                AlignmentType.values()[parcel.readInt()],
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<TextStyleAlignmentData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleAlignmentDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alignment.ordinal)
        dest.writeFloat(letterSpacing)
        dest.writeFloat(lineSpacing)
    }
}
