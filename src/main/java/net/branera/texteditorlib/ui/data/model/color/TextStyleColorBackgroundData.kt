/*
 * Parcelable value for the box behind the text. ShaderData.write and ShaderData.read frame the
 * nullable shader with a presence flag, so it sits inline ahead of the opacity, the range and the
 * availability ordinal.
 */
package net.branera.texteditorlib.ui.data.model.color

import android.os.Parcel
import android.os.Parcelable
import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range

/**
 * Box behind the text: no shader means no background; value is its opacity within range.
 */
data class TextStyleColorBackgroundData(
    val shader: ShaderData? = null,
    val value: Float = 1f,
    val range: Range = Range(0f, 1f),
    val availableType: AvailableType = AvailableType.FREE
) : Parcelable {

    /**
     * A null shader prints as the text "null", so the defaults summarize as "null1.0".
     */
    fun summarize() = "${shader?.summarize()}$value"

    class TextStyleColorBackgroundDataCreator : Parcelable.Creator<TextStyleColorBackgroundData> {
        override fun createFromParcel(parcel: Parcel): TextStyleColorBackgroundData {
            // Fields come back in the order writeToParcel writes them; the range is read inline by
            // Range's own creator, with no null marker.
            return TextStyleColorBackgroundData(
                ShaderData.read(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                AvailableType.values()[parcel.readInt()]
            )
        }

        override fun newArray(size: Int): Array<TextStyleColorBackgroundData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleColorBackgroundDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ShaderData.write(dest, shader, flags)
        dest.writeFloat(value)
        range.writeToParcel(dest, flags)
        // The ordinal is read back by indexing AvailableType.values(), so a reordered enum would
        // change the value read back.
        dest.writeInt(availableType.ordinal)
    }
}
