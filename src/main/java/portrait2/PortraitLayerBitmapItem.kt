/*
 * Tags a portrait bitmap by source, asset or cached file; each variant passes its bitmap to the
 * shared nullable bitmap property.
 */
package portrait2

import android.graphics.Bitmap

sealed class PortraitLayerBitmapItem(val bitmap: Bitmap?) {
    class AssetBitmapItem(
        val portraitUrl: String?,
        val portraitBitmap: Bitmap?
    ) : PortraitLayerBitmapItem(
        portraitBitmap
    )

    class FileBitmapItem(
        val portraitUrl: String?,
        val portraitBitmap: Bitmap?
    ) : PortraitLayerBitmapItem(
        portraitBitmap
    )
}
