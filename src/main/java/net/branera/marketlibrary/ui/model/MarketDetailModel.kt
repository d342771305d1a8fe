/*
 * Wraps either a font market item or a sticker market entity as one parcelable detail model, with
 * read-only views of the wrapped item's fields. Each subclass parcels only its wrapped item and
 * rebuilds itself from it through its own CREATOR. The base class derives a group id and a cache
 * key by switching on the subclass.
 */
package net.branera.marketlibrary.ui.model

import android.os.Parcel
import android.os.Parcelable
import net.branera.fontslib.model.AvailableType
import net.branera.fontslib.model.DisplayListType
import net.branera.fontslib.model.MarketItem
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity

sealed class MarketDetailModel : Parcelable {

    data class Font(
            val marketItem: MarketItem
    ) : MarketDetailModel(), Parcelable {
        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Font> = FontParcelCreator()
        }

        val groupName: String get() = marketItem.marketGroupName
        val coverImage: String get() = marketItem.marketDetailCoverImage
        val availableType: AvailableType get() = marketItem.marketAvailableType

        // True when every font is downloaded or every font belongs to the main list
        val isFontsDownloaded: Boolean
            get() = (marketItem.fontItemList.all { fontItem -> fontItem.isDownloaded } ||
                    marketItem.fontItemList.all { fontItem -> fontItem.displayListType == DisplayListType.MAIN })


        /**
         * Only the wrapped item is written, since every getter of this class reads from it and no
         * other state needs parceling.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(marketItem, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class FontParcelCreator : Parcelable.Creator<Font> {
            override fun createFromParcel(parcel: Parcel): Font {
                // Reads back the single value that writeToParcel wrote, resolving its class with
                // this class's loader.
                return Font(parcel.readParcelable(Font::class.java.classLoader))
            }

            override fun newArray(size: Int) = arrayOfNulls<Font?>(size)
        }
    }

    data class Sticker(
            val marketItem: StickerMarketEntity
    ) : MarketDetailModel(), Parcelable {
        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Sticker> = StickerParcelCreator()
        }

        val previewImage: String get() = marketItem.marketGroupPreviewImage
        val categoryName: String get() = marketItem.categoryName
        val coverImage: String get() = marketItem.marketDetailCoverImage
        val isDownloaded: Boolean get() = marketItem.isDownloaded

        /**
         * As with Font, the wrapped entity is the only state written here and read back by
         * StickerParcelCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(marketItem, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class StickerParcelCreator : Parcelable.Creator<Sticker> {
            override fun createFromParcel(parcel: Parcel): Sticker {
                return Sticker(parcel.readParcelable(Sticker::class.java.classLoader))
            }

            override fun newArray(size: Int) = arrayOfNulls<Sticker?>(size)
        }
    }

    /**
     * The when has no else because the class is sealed, so a new subclass fails to compile until
     * it gets a branch here and in cacheKey.
     */
    val marketGroupId: String
        get() = when (this) {
            is Font -> this.marketItem.marketGroupId
            is Sticker -> this.marketItem.marketGroupId
        }

    /**
     * The prefix keeps fonts and stickers with the same group id apart: id "a1" gives
     * "market_font_a1" or "market_sticker_a1".
     */
    val cacheKey: String
        get() = when (this) {
            is Font -> "market_font_${this.marketItem.marketGroupId}"
            is Sticker -> "market_sticker_${this.marketItem.marketGroupId}"
        }
}
