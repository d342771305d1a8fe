/*
 * Groups the text string with font, colour, shadow and alignment settings, each defaulting to a
 * fresh instance, and supports Parcel transfer and a flat summary string. Writing emits the
 * nullable text, then each sub-object's fields inline without markers. The creator reads them back
 * in that same sequence using each sub-type's creator.
 */
package net.branera.texteditorlib.ui.data.model

import android.os.Parcel
import android.os.Parcelable
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorData
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowData

data class TextStyleData(
    var text: String? = null,
    val textStyleFontData: TextStyleFontData = TextStyleFontData(),
    val textStyleColorData: TextStyleColorData = TextStyleColorData(),
    val textStyleShadowData: TextStyleShadowData = TextStyleShadowData(),
    val textStyleAlignmentData: TextStyleAlignmentData = TextStyleAlignmentData()

) : Parcelable {

    /**
     * Joins the text and each sub-object's summary with no separators; a null text shows as
     * "null", so text "Hi" gives "Hi" followed by the four summaries.
     */
    fun summarize() =
        "$text${textStyleFontData.summarize()}${textStyleColorData.summarize()}${textStyleShadowData.summarize()}${textStyleAlignmentData.summarize()}"

    class TextStyleDataCreator : Parcelable.Creator<TextStyleData> {
        override fun createFromParcel(parcel: Parcel): TextStyleData {
            return TextStyleData(
                parcel.readString(),
                TextStyleFontData.CREATOR.createFromParcel(parcel),
                TextStyleColorData.CREATOR.createFromParcel(parcel),
                TextStyleShadowData.CREATOR.createFromParcel(parcel),
                TextStyleAlignmentData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TextStyleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, and readString in the creator returns it as null.
        dest.writeString(text)
        textStyleFontData.writeToParcel(dest, flags)
        textStyleColorData.writeToParcel(dest, flags)
        textStyleShadowData.writeToParcel(dest, flags)
        textStyleAlignmentData.writeToParcel(dest, flags)
    }
}
