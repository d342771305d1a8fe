/*
 * Wraps the optional layer bitmap item that the portrait loaders emit.
 */
package portrait2

data class PortraitBitmapResult(
    val portraitLayerBitmapItem: PortraitLayerBitmapItem?
)
