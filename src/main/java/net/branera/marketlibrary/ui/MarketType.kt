package net.branera.marketlibrary.ui

/**
 * The market's pages: sticker packs and font packs.
 */
enum class MarketType {
    STICKER,
    FONTS
}
