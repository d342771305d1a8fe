package net.branera.deeplinklib.model

/**
 * The kind of a deep link, chosen by the first path segment of the link. A segment that matches
 * no path gives UNDEFINED.
 */
enum class DeepLinkType(val path: String) {
    ADJUST("adjust"),
    BLUR("blur"),
    BORDER("border"),
    BRUSH("brush"),
    COLLAGE("collage"),
    CONTRAST("contrast"),
    CROP("crop"),
    CURVE("curve"),
    DOUBLE_EXPOSURE("double_exposure"),
    DRIP("drip"),
    DUOTONE("duotone"),
    EDIT("edit"),
    FILTER("filter"),
    FIT("fit"),
    GLITCH("glitch"),
    LIGHT_FX("light_fx"),
    MAGIC("magic"),
    MIRROR("mirror"),
    PIP("pip"),
    POP_ART("pop_art"),
    PORTRAIT("portrait"),
    POSTER("poster"),
    SEGMENTATION("segmentation"),
    SHARPEN("sharpen"),
    STICKER("sticker"),
    TEXT("text"),
    UNDEFINED("undefined")
}
