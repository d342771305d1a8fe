/*
 * Holds a decoded drip bitmap, which may be null, tagged by whether it came from a stored file or
 * an asset.
 */
package drip.load

import android.graphics.Bitmap

sealed class BitmapItem(open val bitmap: Bitmap?) {

    class FileDripItem(
        val dripUrl: String?,
        override val bitmap: Bitmap?
    ) : BitmapItem(bitmap)

    class AssetDripItem(
        val dripUrl: String?,
        override val bitmap: Bitmap?
    ) : BitmapItem(bitmap)
}
