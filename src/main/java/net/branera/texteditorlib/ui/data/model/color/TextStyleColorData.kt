/*
 * Groups the fill, stroke and background parts of a text style into one Parcelable. Each part
 * writes itself into the same Parcel one after another, with no length or type markers between
 * them. The creator can therefore only find each part's start by reading the previous part
 * completely first.
 */
package net.branera.texteditorlib.ui.data.model.color

import android.os.Parcel
import android.os.Parcelable

/**
 * The three colour parts of a text style: fill, stroke and background box.
 */
data class TextStyleColorData(
    val textStyleColorFontData: TextStyleColorFontData = TextStyleColorFontData(),
    val textStyleColorStrokeData: TextStyleColorStrokeData = TextStyleColorStrokeData(),
    val textStyleColorBackgroundData: TextStyleColorBackgroundData = TextStyleColorBackgroundData()
) : Parcelable {

    /**
     * Joins the three part summaries with no separator; with all defaults this gives
     * "#FFFFFF,#FFFFFFLEFT_RIGHT1.0" + "null0.0" + "null1.0".
     */
    fun summarize() =
        "${textStyleColorFontData.summarize()}${textStyleColorStrokeData.summarize()}${textStyleColorBackgroundData.summarize()}"

    class TextStyleColorDataCreator : Parcelable.Creator<TextStyleColorData> {
        override fun createFromParcel(parcel: Parcel): TextStyleColorData {
            // Same order as writeToParcel: font, stroke, background.
            return TextStyleColorData(
                TextStyleColorFontData.CREATOR.createFromParcel(parcel),
                TextStyleColorStrokeData.CREATOR.createFromParcel(parcel),
                TextStyleColorBackgroundData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<TextStyleColorData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleColorDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * A change to any part's parcel layout shifts where the following parts are read from.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        textStyleColorFontData.writeToParcel(dest, flags)
        textStyleColorStrokeData.writeToParcel(dest, flags)
        textStyleColorBackgroundData.writeToParcel(dest, flags)
    }
}
