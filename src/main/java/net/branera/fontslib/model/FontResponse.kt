package net.branera.fontslib.model

/**
 * The font data: every font and the market groups that bundle them.
 */
data class FontResponse(val fonts: List<FontItem>, val markets: List<MarketItem>)
