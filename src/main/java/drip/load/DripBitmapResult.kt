/*
 * Pairs the drip and shadow items. Either item is null while loading or when it could not be
 * built.
 */
package drip.load

data class DripBitmapResult(
    val dripBitmapItem: BitmapItem?,
    val shadowBitmapItem: ShadowBitmapItem?
)
