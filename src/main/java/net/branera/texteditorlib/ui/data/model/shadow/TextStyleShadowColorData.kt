/*
 * Wraps an optional ShaderData shadow colour and hands both parceling directions to
 * ShaderData.read and ShaderData.write, so those two must stay a matching pair.
 */
package net.branera.texteditorlib.ui.data.model.shadow

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.sticker.shader.ShaderData

/**
 * Colour of the shadow. The default is a plain black.
 */
data class TextStyleShadowColorData(
    val color: ShaderData? = ShaderData.Color(listOf("#000000", "#000000"))
) : Parcelable {

    /**
     * With a null colour the safe call yields null, and the string template turns it into the text
     * "null".
     */
    fun summarize() = "${color?.summarize()}"

    class TextStyleShadowColorDataCreator : Parcelable.Creator<TextStyleShadowColorData> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadowColorData =
            TextStyleShadowColorData(ShaderData.read(parcel))

        override fun newArray(size: Int): Array<TextStyleShadowColorData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleShadowColorDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the colour, so reading it back takes only ShaderData.read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ShaderData.write(dest, color, flags)
    }
}
