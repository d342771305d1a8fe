/*
 * Builds the market tab items for a list of market types from a map that is filled once at
 * construction.
 */
package net.branera.marketlibrary.ui

import app.resources4.StringResourceIds

class MarketTabItemProvider {

    val tabItemMap: HashMap<MarketType, MarketTabItem> = HashMap()

    init {
        tabItemMap[MarketType.FONTS] = MarketTabItem.FontMarketTabItem(StringResourceIds.text_lib_menu_font)
        tabItemMap[MarketType.STICKER] = MarketTabItem.StickerMarketTabItem(StringResourceIds.save_image_lib_footer_sticker)
    }

    /**
     * A null list gives an empty result, types with no map entry are dropped, and the input order
     * is kept.
     */
    fun getTabItemsFor(marketTypeList: List<MarketType>?): List<MarketTabItem> {
        return marketTypeList.orEmpty()
                .mapNotNull { type -> tabItemMap[type] }
    }
}
