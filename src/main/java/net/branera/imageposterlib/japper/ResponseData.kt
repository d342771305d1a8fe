package net.branera.imageposterlib.japper

/**
 * Both the asset and the remote poster JSON are parsed into this shape.
 */
data class ResponseData(val items: List<BaseItem>?)
