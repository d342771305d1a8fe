package net.branera.stickerlibdata.data

/**
 * Kinds of app a sticker collection may be offered in. Animated stickers need VIDEO.
 */
enum class AppType {
    VIDEO,
    PHOTO
}
