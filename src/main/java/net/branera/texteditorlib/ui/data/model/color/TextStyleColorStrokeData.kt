/*
 * Parcelable value for the glyph outline. It keeps the same inline layout as the fill and
 * background parts: a flagged shader, a float, the range, then the availability ordinal. That
 * shared layout lets TextStyleColorData write the three parts one after another.
 */
package net.branera.texteditorlib.ui.data.model.color

import android.os.Parcel
import android.os.Parcelable
import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range

/**
 * Outline of the glyphs: no shader means no stroke; width is in pixels within range.
 */
data class TextStyleColorStrokeData(
    val shader: ShaderData? = null,
    val width: Float = 0f,
    val range: Range = Range(0f, 20f),
    val availableType: AvailableType = AvailableType.FREE
) : Parcelable {

    /**
     * A missing shader prints "null", so the default summarizes as "null0.0".
     */
    fun summarize() = "${shader?.summarize()}$width"

    class TextStyleColorStrokeDataCreator : Parcelable.Creator<TextStyleColorStrokeData> {
        override fun createFromParcel(parcel: Parcel): TextStyleColorStrokeData {
            // Fields come back in the order writeToParcel writes them; a parcel written with a
            // null shader comes back with a null shader.
            return TextStyleColorStrokeData(
                ShaderData.read(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                AvailableType.values()[parcel.readInt()]
            )
        }

        override fun newArray(size: Int): Array<TextStyleColorStrokeData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleColorStrokeDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ShaderData.write(dest, shader, flags)
        dest.writeFloat(width)
        range.writeToParcel(dest, flags)
        // Written as an ordinal, so AvailableType's constant order has to match on both sides.
        dest.writeInt(availableType.ordinal)
    }
}
