/*
 * Holds the shadow's blur and opacity values with the ranges they sit in, and carries them through
 * a Parcel: writeToParcel puts out value, range, value, range, and the creator reads them back in
 * that same order.
 */
package net.branera.texteditorlib.ui.data.model.shadow

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.ui.data.Range

/**
 * Blur radius and opacity of the shadow, each with the range its seek bar maps 0–100 onto.
 * A blur of 0 draws no shadow.
 */
data class TextStyleShadowAdjustData(
    val blurValue: Float = 0f,
    val blurRange: Range = Range(0f, 25f),
    val opacityValue: Float = 1f,
    val opacityRange: Range = Range(0f, 1f)
) : Parcelable {

    /**
     * Joins the two values with no separator and leaves the ranges out, so the defaults give
     * "0.01.0" and instances that differ only in range summarize alike.
     */
    fun summarize() = "$blurValue$opacityValue"

    class TextStyleShadowAdjustDataCreator : Parcelable.Creator<TextStyleShadowAdjustData> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadowAdjustData {
            // Reads must follow writeToParcel field by field, or every later value is misread.
            return TextStyleShadowAdjustData(
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TextStyleShadowAdjustData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleShadowAdjustDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(blurValue)
        blurRange.writeToParcel(dest, flags)
        dest.writeFloat(opacityValue)
        opacityRange.writeToParcel(dest, flags)
    }
}
