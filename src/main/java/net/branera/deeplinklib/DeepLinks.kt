package net.branera.deeplinklib

/**
 * The app's own links. Each one starts with the prefix that DeepLinkHandler.resolveDeepLink
 * accepts, and its first path segment is the path of a DeepLinkType.
 *
 * The segmentation links already carry a query ("?tab=..."), so more parameters are added to them
 * with "&"; the others have none, and their first parameter starts with "?".
 */
enum class DeepLinks(val link: String) {
    SPIRAL("https://links.example/segmentation?tab=spiral"),
    BACKGROUND("https://links.example/segmentation?tab=background"),
    MOTION("https://links.example/segmentation?tab=motion"),
    DRIP("https://links.example/drip"),
    COLLAGE("https://links.example/collage"),
    POSTER("https://links.example/poster"),
    MIRROR("https://links.example/mirror"),
    DUOTONE("https://links.example/duotone"),
    FILTER("https://links.example/filter"),
    TEXT("https://links.example/text"),
    LIGHT_FX("https://links.example/light_fx"),
    PORTRAIT("https://links.example/portrait"),
    STICKER("https://links.example/sticker"),
    EDIT("https://links.example/edit");

    fun url(): String {
        return link
    }
}
