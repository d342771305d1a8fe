/*
 * Holds the image data strings for an item's back and front layers.
 */
package net.branera.duotonelib.japper

data class LayerData(val backLayerImageData: String, val frontLayerImageData: String)
