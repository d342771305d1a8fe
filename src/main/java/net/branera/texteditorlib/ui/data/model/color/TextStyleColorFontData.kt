/*
 * Parcelable value for the glyph fill. The shader is written inline with a presence flag, then the
 * opacity, then the range through Range's own writer, then the availability as an ordinal. The
 * creator reads those four back in the same order.
 */
package net.branera.texteditorlib.ui.data.model.color

import android.os.Parcel
import android.os.Parcelable
import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range

/**
 * Fill of the glyphs: the shader and its opacity within range (the panel shows it as 0–100).
 */
data class TextStyleColorFontData(
    val shader: ShaderData? = ShaderData.Color(listOf("#FFFFFF", "#FFFFFF")),
    val opacity: Float = 1f,
    val range: Range = Range(0f, 1f),
    val availableType: AvailableType = AvailableType.FREE
) : Parcelable {

    /**
     * The default summarizes as "#FFFFFF,#FFFFFFLEFT_RIGHT1.0": the Color colours joined with
     * commas, then the orientation name, then the opacity.
     */
    fun summarize() = "${shader?.summarize()}$opacity"

    class TextStyleColorFontDataCreator : Parcelable.Creator<TextStyleColorFontData> {
        override fun createFromParcel(parcel: Parcel): TextStyleColorFontData {
            // An out-of-range AvailableType ordinal throws ArrayIndexOutOfBoundsException instead
            // of falling back to FREE.
            return TextStyleColorFontData(
                ShaderData.read(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                AvailableType.values()[parcel.readInt()]
            )
        }

        override fun newArray(size: Int): Array<TextStyleColorFontData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleColorFontDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The shader goes first, so the reader sees its presence flag before the opacity.
        ShaderData.write(dest, shader, flags)
        dest.writeFloat(opacity)
        range.writeToParcel(dest, flags)
        dest.writeInt(availableType.ordinal)
    }
}
