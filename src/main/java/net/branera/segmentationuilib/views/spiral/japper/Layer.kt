package net.branera.segmentationuilib.views.spiral.japper

import g6.c_2

/**
 * layerOrder defaults to 0 and layerPath to null, so callers must handle a missing path.
 */
data class Layer(
    @c_2("layerOrder")
    val layerOrder: Int = 0,
    @c_2("layerPath")
    val layerPath: String? = null
)
