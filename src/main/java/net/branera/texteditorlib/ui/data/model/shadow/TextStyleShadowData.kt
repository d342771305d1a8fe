/*
 * Groups the three shadow parts of a text style and moves them through a Parcel as one unit.
 * writeToParcel lets each part write itself in turn into the same parcel, and the creator rebuilds
 * them by calling each part's CREATOR in that order. summarize joins the parts' own summaries.
 */
package net.branera.texteditorlib.ui.data.model.shadow

import android.os.Parcel
import android.os.Parcelable

/**
 * The three shadow parts of a text style: blur and opacity, colour, and offset.
 */
data class TextStyleShadowData(
    val textStyleShadowAdjustData: TextStyleShadowAdjustData = TextStyleShadowAdjustData(),
    val textStyleShadowColorData: TextStyleShadowColorData = TextStyleShadowColorData(),
    val textStyleShadowPositionData: TextStyleShadowPositionData = TextStyleShadowPositionData()
) : Parcelable {

    /**
     * The three summaries run together with no separator, so the result is only as distinct as the
     * parts' strings.
     */
    fun summarize() =
        "${textStyleShadowAdjustData.summarize()}${textStyleShadowColorData.summarize()}${textStyleShadowPositionData.summarize()}"

    class TextStyleShadowDataCreator : Parcelable.Creator<TextStyleShadowData> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadowData {
            // Same order as writeToParcel: adjust, color, position.
            return TextStyleShadowData(
                TextStyleShadowAdjustData.CREATOR.createFromParcel(parcel),
                TextStyleShadowColorData.CREATOR.createFromParcel(parcel),
                TextStyleShadowPositionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TextStyleShadowData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleShadowDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Parts are written back to back with no markers between them, so each reader must take
     * exactly what its part wrote here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        textStyleShadowAdjustData.writeToParcel(dest, flags)
        textStyleShadowColorData.writeToParcel(dest, flags)
        textStyleShadowPositionData.writeToParcel(dest, flags)
    }
}
