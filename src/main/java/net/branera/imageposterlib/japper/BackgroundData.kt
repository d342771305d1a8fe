package net.branera.imageposterlib.japper

/**
 * The poster's background image, drawn under the cut-out person. The url is an asset path for
 * asset items and a download url for remote ones.
 */
data class BackgroundData(val url: String)
