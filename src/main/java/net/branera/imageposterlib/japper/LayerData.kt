package net.branera.imageposterlib.japper

/**
 * One image layer of a poster, drawn over the cut-out person. The url is an asset path for asset
 * items and a download url for remote ones.
 */
data class LayerData(val url: String)
