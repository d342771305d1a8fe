/*
 * Holds the shadow's horizontal and vertical offsets with their ranges and carries them through a
 * Parcel as value, range, value, range; the creator must read them in that order.
 */
package net.branera.texteditorlib.ui.data.model.shadow

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.ui.data.Range

/**
 * Offset of the shadow from the glyphs in pixels, each with a range centred on 0 that its seek bar
 * maps 0–100 onto (50 is no offset).
 */
data class TextStyleShadowPositionData(
    val horizontalValue: Float = 0f,
    val horizontalRange: Range = Range(-20f, 20f),
    val verticalValue: Float = 0f,
    val verticalRange: Range = Range(-20f, 20f)
) : Parcelable {

    /**
     * Concatenates the two offsets with no separator and ignores the ranges; horizontal 3.5 and
     * vertical -2.0 give "3.5-2.0".
     */
    fun summarize() = "$horizontalValue$verticalValue"

    class TextStyleShadowPositionDataCreator : Parcelable.Creator<TextStyleShadowPositionData> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadowPositionData {
            return TextStyleShadowPositionData(
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TextStyleShadowPositionData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleShadowPositionDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(horizontalValue)
        horizontalRange.writeToParcel(dest, flags)
        dest.writeFloat(verticalValue)
        verticalRange.writeToParcel(dest, flags)
    }
}
