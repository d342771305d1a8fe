/*
 * Holds a decoded shadow bitmap, possibly null, tagged by whether it came from an asset or a
 * stored file.
 */
package drip.load

import android.graphics.Bitmap

sealed class ShadowBitmapItem(
    open val bitmap: Bitmap?
) {
    class ShadowItem(
        val shadowUrl: String?,
        override val bitmap: Bitmap?
    ) : ShadowBitmapItem(bitmap)

    class FileShadowItem(
        val shadowUrl: String?,
        override val bitmap: Bitmap?
    ) : ShadowBitmapItem(bitmap)
}
