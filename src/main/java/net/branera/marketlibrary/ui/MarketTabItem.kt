package net.branera.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a `when` over tab items must cover both subtypes. title is a string resource id.
 */
sealed class MarketTabItem(open val title: Int) : Parcelable {
    data class FontMarketTabItem(override val title: Int) : MarketTabItem(title)
    data class StickerMarketTabItem(override val title: Int) : MarketTabItem(title)

    /**
     * Written as the subtype's position (0 fonts, 1 stickers) followed by the title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this is FontMarketTabItem) 0 else 1)
        parcel.writeInt(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketTabItem> {
        override fun createFromParcel(parcel: Parcel): MarketTabItem {
            val type = parcel.readInt()
            val title = parcel.readInt()
            return if (type == 0) FontMarketTabItem(title) else StickerMarketTabItem(title)
        }

        override fun newArray(size: Int): Array<MarketTabItem?> = arrayOfNulls(size)
    }
}
