package net.branera.deeplinklib.model.drip

/**
 * The drip tab a deep link opens. tabName is the value of the link's "tab" parameter.
 */
enum class DeepLinkDripType(val tabName: String) {
    OVERLAY("overlay"),
    BACKGROUND("background"),
    COLOR("color"),
    STICKER("sticker")
}
