package net.branera.deeplinklib.model

/**
 * The kind of a deep link, chosen by the first path segment of the link. A segment that matches
 * no path gives UNDEFINED.
 */
enum class DeepLinkType(val path: String) {
    COLLAGE("collage"),
    CONTRAST("contrast"),
    CROP("crop"),
    DOUBLE_EXPOSURE("double_exposure"),
    DRIP("drip"),
    DUOTONE("duotone"),
    EDIT("edit"),
    FILTER("filter"),
    FIT("fit"),
    LIGHT_FX("light_fx"),
    MAGIC("magic"),
    MIRROR("mirror"),
    PIP("pip"),
    POP_ART("pop_art"),
    PORTRAIT("portrait"),
    UNDEFINED("undefined")
}
