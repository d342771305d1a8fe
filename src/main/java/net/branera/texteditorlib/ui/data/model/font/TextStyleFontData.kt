package net.branera.texteditorlib.ui.data.model.font

import android.os.Parcel
import android.os.Parcelable
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontItem

/**
 * The font of a text style: the request that names it and, once loaded, the font item with its
 * typeface. Both null means the default typeface.
 */
data class TextStyleFontData(
    val fontDetailRequest: FontDetailRequest? = null,
    var fontItem: FontItem? = null
) : Parcelable {

    /**
     * Uses the font id, so a style summarizes the same before and after its font is loaded.
     */
    fun summarize() = fontDetailRequest?.fontId ?: fontItem?.fontId ?: ""

    class TextStyleFontDataCreator : Parcelable.Creator<TextStyleFontData> {
        override fun createFromParcel(parcel: Parcel): TextStyleFontData {
            val fontId = parcel.readString()
            return TextStyleFontData(
                fontId?.let { FontDetailRequest(it) },
                parcel.readParcelable(FontItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TextStyleFontData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TextStyleFontDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The typeface is transient in FontItem and is loaded again after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontDetailRequest?.fontId)
        dest.writeParcelable(fontItem, flags)
    }
}
