/*
 * Wraps a texture bitmap item; the loaders send null while loading and for placeholders.
 */
package app.texture2

data class TextureBitmapResult(
    val textureBitmapItem : TextureBitmapItem?
)
