package net.branera.fontslib.model

/**
 * Asks for one font by its id.
 */
data class FontDetailRequest(val fontId: String)
