package net.branera.fontslib.model

/**
 * The font found for a FontDetailRequest, or null when there is none.
 */
data class FontDetailResponse(val fontItem: FontItem?)
