package app.font.db

/**
 * A font the user has downloaded from the market, stored by its id.
 */
data class FontId(val fontId: String)
